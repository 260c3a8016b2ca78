/*
 * Holds a legal terms document's update timestamp and address; the nested variant appends the
 * default locale's three-letter ISO language code.
 */
package org.valnoria.mobile.about

import android.os.Parcel
import java.io.Serializable
import java.util.Locale

open class Terms(val updatedTimestamp: Long, val url: String) : Serializable {

    private constructor(parcel: Parcel) : this(parcel.readLong(), parcel.readString())

    class LdsTerms(updatedTimestamp: Long) : Terms(updatedTimestamp, "https://www.about.example/legal/terms?lang=" + Locale.getDefault().isO3Language)
}
