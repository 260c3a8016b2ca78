/*
 * Loads the featured app list in the background and keeps the downloaded JSON in the default
 * SharedPreferences. It refreshes that JSON only when it is more than eight days old or was stored
 * for another device language. loadInBackground decides whether to refresh. fetchAppList downloads
 * the language index, then the list for the chosen language, and stores it. loadApps parses
 * whatever is stored, falling back to a built-in list. The lifecycle methods keep the last result
 * in data, so a restarted loader redelivers it before reloading, while reset or cancel drops it.
 */
package org.valnoria.mobile.about.loader

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.preference.PreferenceManager
import android.support.v4.content.AsyncTaskLoader
import android.util.Log
import java.net.URL
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.valnoria.mobile.about.FeaturedApp
import org.json.JSONObject

class AppListLoader(context: Context) : AsyncTaskLoader<List<FeaturedApp>>(context) {

  private val packageName: String = context.applicationInfo.packageName
  private val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

  /**
   * Last delivered list. deliverResult sets it and onCanceled and onReset clear it, so a null here
   * makes onStartLoading force a fresh load.
   */
  private var data: List<FeaturedApp>? = null

  private val isConnected: Boolean
    get() {
      val networkInfo = connectivityManager.activeNetworkInfo
      return networkInfo != null && networkInfo.isConnected
    }

  override fun onStartLoading() {
    if (data != null) {
      deliverResult(data)
    }

    if (takeContentChanged() || data == null) {
      forceLoad()
    }
  }

  override fun onStopLoading() {
    cancelLoad()
  }

  override fun onCanceled(data: List<FeaturedApp>?) {
    this.data = null
  }

  override fun loadInBackground(): List<FeaturedApp> {
    Log.d(TAG, "Loading other apps")
    val context = context
    val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    // Three-letter ISO 639 code such as "eng", compared with the stored language and with the
    // server's list of codes.
    val lang = Locale.getDefault().isO3Language

    // A missing timestamp reads as 0, so the first load always fetches. For example, with the last
    // check at t and now at t + 9 days, now exceeds t + 691,200,000 ms and the list is fetched.
    if (System.currentTimeMillis() > preferences.getLong(KEY_APP_LIST_LAST_CHECK, 0) + CHECK_INTERVAL || lang != preferences.getString(KEY_APP_LIST_LANG, DEFAULT_LANG)) {
      fetchAppList(lang, preferences)
    }

    // Whether or not a fetch ran or succeeded, the result comes from preferences, falling back to
    // the built-in list when nothing is stored.
    val jsonString = preferences.getString(KEY_APP_LIST, DEFAULT_APP_LIST)
    return loadApps(jsonString)
  }

  /**
   * Clears the cached data when the loader is reset.
   */
  override fun onReset() {
    super.onReset()
    onStopLoading()
    data = null
  }

  override fun deliverResult(data: List<FeaturedApp>?) {
    // After reset the result is dropped. While stopped it is only cached, to be redelivered by
    // onStartLoading.
    if (isReset) return

    this.data = data
    if (isStarted) {
      super.deliverResult(data)
    }
  }

  private fun fetchAppList(lang: String, preferences: SharedPreferences) {
    // On a language change the old list is removed first, so an offline or failed fetch shows the
    // built-in list rather than one in the previous language.
    if (lang != preferences.getString(KEY_APP_LIST_LANG, DEFAULT_LANG)) {
      preferences.edit()
          .remove(KEY_APP_LIST_LANG)
          .remove(KEY_APP_LIST)
          .remove(KEY_APP_LIST_LAST_CHECK)
          .apply()
    }

    if (isConnected) {
      try {
        // Fetch list of languages that are available in the featured apps json
        val langUrl = URL(LANG_URL_STRING)
        val langJsonString = langUrl.readText()
        val langJson = JSONObject(langJsonString)
        val codes = langJson.getJSONArray(JSON_CODES).toStringList()

        // Fetch featured apps json for appropriate language, or fallback to default
        val appsLang = if (codes.contains(lang)) lang else DEFAULT_LANG
        val appsUrlString = String.format(APP_URL_STRING, appsLang)
        val appsUrl = URL(appsUrlString)
        val appsJsonString = appsUrl.readText()
        // Throws into the catch on malformed JSON, so a bad download never replaces the stored
        // list.
        JSONObject(appsJsonString) // Test validity of json

        // Store apps json and update the date we checked it
        preferences.edit()
            .putString(KEY_APP_LIST, appsJsonString)
            .putString(KEY_APP_LIST_LANG, appsLang)
            .putLong(KEY_APP_LIST_LAST_CHECK, System.currentTimeMillis())
            .apply()
      } catch (e: Exception) {
        // Any failure leaves preferences unchanged, including the timestamp, so the next load
        // tries again.
        Log.e(TAG, "Failed to get apps", e)
      }
    }
  }

  private fun loadApps(jsonString: String): List<FeaturedApp> {
    try {
      val json = JSONObject(jsonString)
      val appJsonArray = json.getJSONArray(JSON_APPS)
      // An empty array gives the range 0..-1, which is empty. Entries missing a key are dropped
      // before getString could throw, this app's own package is removed, and the rest is sorted by
      // name.
      return (0..appJsonArray.length() - 1)
          .map { appJsonArray.getJSONObject(it) }
          .filter { validateApp(it) }
          .map { FeaturedApp(it.getString(JSON_NAME), it.getString(JSON_PACKAGE), it.getString(JSON_ICON)) }
          .filter { isNotCurrentPackage(it.packageName) }
          .sortedBy { it.name }
    } catch (e: Exception) {
      // Any parse error discards the whole list, not just the bad entry.
      Log.e(TAG, "Failed to parse App List", e)
    }

    return emptyList()
  }

  private fun validateApp(json: JSONObject): Boolean {
    // Ensure each data key is present, else discard
    return json.optString(JSON_NAME, null) != null &&
        json.optString(JSON_PACKAGE, null) != null &&
        json.optString(JSON_ICON, null) != null
  }

  private fun isNotCurrentPackage(packageName: String): Boolean {
    // Drops this app and any package whose name is a prefix of ours, e.g. "org.valnoria.ldssa" is
    // hidden while running "org.valnoria.ldssa.beta".
    return this.packageName != packageName && !this.packageName.startsWith(packageName)
  }

  companion object {
    private val TAG = AppListLoader::class.java.simpleName

    private val CHECK_INTERVAL = TimeUnit.DAYS.toMillis(8)
    private const val KEY_APP_LIST_LAST_CHECK = "KEY_APP_LIST_LAST_CHECK"
    private const val KEY_APP_LIST = "KEY_APP_LIST"
    private const val KEY_APP_LIST_LANG = "KEY_APP_LIST_LANG"

    private const val JSON_APPS = "apps"
    private const val JSON_NAME = "name"
    private const val JSON_PACKAGE = "package"
    private const val JSON_ICON = "icon"
    private const val JSON_CODES = "codes"
    private const val APP_URL_STRING = "https://assets.example/mobile/config/apps/android/%s.json"
    private const val LANG_URL_STRING = "https://assets.example/mobile/config/apps/android/index.json"
    private const val DEFAULT_LANG = "eng"
    /**
     * Used when preferences hold no list, for example on a first load without network or right
     * after a language change cleared the stored list.
     */
    private const val DEFAULT_APP_LIST = "{\"apps\":[\n" +
        "        {\"name\":\"Bible Videos\",\"package\":\"org.valnoria.biblevideos\",\"icon\":\"http://assets.example/mobile/config/apps/android/bible_videos.png\"},\n" +
        "        {\"name\":\"Book of Mormon\",\"package\":\"org.valnoria.bom\",\"icon\":\"http://assets.example/mobile/config/apps/android/bm.png\"},\n" +
        "        {\"name\":\"Gospel Library\",\"package\":\"org.valnoria.ldssa\",\"icon\":\"http://assets.example/mobile/config/apps/android/gl.png\"},\n" +
        "        {\"name\":\"LDS Music\",\"package\":\"org.valnoria.ldsmusic\",\"icon\":\"http://assets.example/mobile/config/apps/android/music.png\"},\n" +
        "        {\"name\":\"LDS Tools\",\"package\":\"org.valnoria.ldstools\",\"icon\":\"http://assets.example/mobile/config/apps/android/lds_tools.png\"},\n" +
        "        {\"name\":\"Mormon Channel\",\"package\":\"org.valnoria.mormonchannel.client.android\",\"icon\":\"http://assets.example/mobile/config/apps/android/mc.png\"},\n" +
        "        {\"name\":\"Doctrinal Mastery\",\"package\":\"org.valnoria.sm\",\"icon\":\"http://assets.example/mobile/config/apps/android/dm.png\"},\n" +
        "        {\"name\":\"LDS Media Library\",\"package\":\"org.valnoria.medialibrary\",\"icon\":\"http://assets.example/mobile/config/apps/android/lml.png\"}]}"
  }
}
