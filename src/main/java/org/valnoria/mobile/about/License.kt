/*
 * Lists license kinds, each with a string resource for its display name and an asset file holding
 * its text. Each parcels as its ordinal alone and is rebuilt by indexing values().
 */
package org.valnoria.mobile.about

import android.os.Parcel
import android.os.Parcelable
import android.support.annotation.StringRes
import kotlin.jvm.JvmField

enum class License(@StringRes val nameId: Int, val assetName: String) : Parcelable {
    APACHE_V2(R.string.apache_v2, "apache_v2.txt"),
    MIT(R.string.mit, "mit_license.txt"),
    /**
     * These two reuse the library name resources as their license names.
     */
    NANO_HTTPD(R.string.about_nano_httpd, "nanohttpd.txt"),
    GLIDE(R.string.about_glide, "glide.txt");

    override fun describeContents() = 0

    // Parcelled as the ordinal only
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(ordinal)
    }

    companion object {
        
        @JvmField val CREATOR = object : Parcelable.Creator<License> {
            // An int outside 0 to 3 throws ArrayIndexOutOfBoundsException.
            override fun createFromParcel(source: Parcel): License = License.values()[source.readInt()]

            override fun newArray(size: Int): Array<License?> = arrayOfNulls(size)
        }
    }

}
