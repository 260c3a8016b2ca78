package org.valnoria.mobile.about

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.support.annotation.StringRes
import kotlin.jvm.JvmField
import org.valnoria.mobile.about.License.APACHE_V2
import org.valnoria.mobile.about.License.MIT

enum class CommonLibrary(@StringRes val nameId: Int, @StringRes val copyright: Int, val license: License) : Parcelable {
    ANDROID_SUPPORT(R.string.about_android_support, R.string.about_android_support_copyright, APACHE_V2),
    BUTTER_KNIFE(R.string.about_butter_knife, R.string.about_butter_knife_copyright, APACHE_V2),
    DAGGER_GOOGLE(R.string.about_dagger, R.string.about_dagger_google_copyright, APACHE_V2),
    DB_TOOLS(R.string.about_dbtools, R.string.about_dbtools_copyright, APACHE_V2),
    DISK_LRU_CACHE(R.string.about_disk_lru_cache, R.string.about_disk_lru_cache_copyright, APACHE_V2),
    HTTP_REQUEST(R.string.about_http_request, R.string.about_http_request_copyright, MIT),
    /**
     * Qualified as License.NANO_HTTPD because inside this enum the bare name NANO_HTTPD means this
     * CommonLibrary constant; GLIDE below is qualified for the same reason.
     */
    NANO_HTTPD(R.string.about_nano_httpd, R.string.about_nano_httpd_copyright, License.NANO_HTTPD),
    OK_HTTP(R.string.about_ok_http, R.string.about_ok_http_copyright, APACHE_V2),
    POCKET_KNIFE(R.string.about_pocket_knife, R.string.about_pocket_knife_copyright, APACHE_V2),
    POCKET_BUS(R.string.about_pocket_bus, R.string.about_pocket_bus_copyright, APACHE_V2),
    RETROFIT(R.string.about_retrofit, R.string.about_retrofit_copyright, APACHE_V2),
    EXO_MEDIA(R.string.about_exo_media, R.string.about_exo_media_copyright, APACHE_V2),
    RECYCLER_EXTENSIONS(R.string.about_recycler_extensions, R.string.about_recycler_extensions_copyright, APACHE_V2),
    PLAYLIST_CORE(R.string.about_playlist_core, R.string.about_playlist_copyright, APACHE_V2),
    APACHE_COMMONS_LANG(R.string.about_apache_commons_lang, R.string.about_apache_commons_lang_copyright, APACHE_V2),
    APACHE_COMMONS_IO(R.string.about_apache_commons_io, R.string.about_apache_commons_io_copyright, APACHE_V2),
    GLIDE(R.string.about_glide, R.string.about_glide_copyright, License.GLIDE),
    PARCELER(R.string.about_parceler, R.string.about_parceler_copyright, APACHE_V2),
    JODA_TIME(R.string.about_joda_time, R.string.about_joda_time_copyright, APACHE_V2),
    JODA_TIME_ANDROID(R.string.about_joda_time_android, R.string.about_joda_time_android_copyright, APACHE_V2),
    THREE_TEN_ABP(R.string.about_three_ten_abp, R.string.about_three_ten_abp_copyright, APACHE_V2),
    ANDROID_JOB(R.string.about_android_job, R.string.about_android_job_copyright, APACHE_V2),
    LOGAN_SQUARE(R.string.about_logan_square, R.string.about_logan_square_copyright, APACHE_V2),
    RX_JAVA(R.string.about_rxjava, R.string.about_rxjava_copyright, APACHE_V2),
    RX_ANDROID(R.string.about_rx_android, R.string.about_rx_android_copyright, APACHE_V2),
    RX_BINDING(R.string.about_rx_binding, R.string.about_rx_binding_copyright, APACHE_V2),
    APP_INTRO(R.string.about_app_intro, R.string.about_app_intro_copyright, APACHE_V2),
    TIMBER(R.string.about_timber, R.string.about_timber_copyright, APACHE_V2),
    JACKSON(R.string.about_jackson, R.string.about_jackson_copyright, APACHE_V2),
    KOTLIN(R.string.about_kotlin, R.string.about_kotlin_copyright, APACHE_V2),
    MATERIAL_DIALOGS(R.string.about_material_dialogs, R.string.about_material_dialogs_copyright, MIT);

    /**
     * Resolves both strings on every call, so the result follows the Context's current locale; it
     * uses Library's enum constructor, which leaves licenseName and licenseAssetName null.
     */
    fun getLibrary(context: Context) = Library(context.getString(nameId), context.getString(copyright), license)

    /**
     * Returns 0 because the parcel holds only an int, with no file descriptors.
     */
    override fun describeContents() = 0

    // Parcelled as the ordinal only
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(ordinal)
    }

    companion object {
        
        @JvmField val STANDARD_CORE = arrayOf(ANDROID_SUPPORT, TIMBER, DB_TOOLS, KOTLIN, MATERIAL_DIALOGS, RECYCLER_EXTENSIONS, THREE_TEN_ABP, POCKET_KNIFE, DAGGER_GOOGLE, GLIDE)

        @JvmField val RX_CORE = arrayOf(RX_JAVA, RX_ANDROID, RX_BINDING)
        
        @JvmField val NETWORK_CORE = arrayOf(RETROFIT, OK_HTTP, JACKSON)
        
        @JvmField val MEDIA_CORE = arrayOf(EXO_MEDIA, PLAYLIST_CORE, GLIDE)
        
        @JvmField val CREATOR = object : Parcelable.Creator<CommonLibrary> {
            // Valid ordinals are 0 through 30 for the 31 constants; any other int read from the
            // parcel throws ArrayIndexOutOfBoundsException.
            override fun createFromParcel(source: Parcel): CommonLibrary = CommonLibrary.values()[source.readInt()]

            // Returns a null-filled array of the requested size, as Parcelable.Creator requires.
            override fun newArray(size: Int): Array<CommonLibrary?> = arrayOfNulls(size)
        }
    }

}
