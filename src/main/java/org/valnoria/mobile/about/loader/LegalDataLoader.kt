package org.valnoria.mobile.about.loader

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.support.v4.content.AsyncTaskLoader
import android.util.Log
import java.io.IOException
import java.net.URL
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.TimeZone
import org.json.JSONException
import org.json.JSONObject
import org.valnoria.mobile.about.LegalData

class LegalDataLoader(context: Context) : AsyncTaskLoader<LegalData?>(context) {

  private var data: LegalData? = null
  private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

  init {
    // The formatter is shared by all instances, so each construction sets it to UTC. With that
    // setting, "1970-01-02" parses to 86,400,000 ms.
    format.timeZone = TimeZone.getTimeZone("UTC")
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

  override fun onCanceled(data: LegalData?) {
    this.data = null
  }

  override fun loadInBackground(): LegalData? {
    var result: LegalData? = null

    // Offline, no request is made and null is returned.
    if (isConnected) {
      Log.d(TAG, "Fetching Legal Data...")
      var termsTimestamp: Long = 0
      var privacyTimestamp: Long = 0
      var copyright: Long = 0
      try {
        val url = URL(URL_STRING)
        val jsonString = url.readText()
        val json = JSONObject(jsonString)
        termsTimestamp = format.parse(json.getString(TERMS)).time
        privacyTimestamp = format.parse(json.getString(PRIVACY)).time
        copyright = json.getLong(COPYRIGHT)
      } catch (e: IOException) {
        Log.e(TAG, "Failed to get dates", e)
      } catch (e: JSONException) {
        Log.e(TAG, "Failed to parse json", e)
      } catch (e: ParseException) {
        Log.e(TAG, "Failed to parse time", e)
      }

      // A LegalData is built even after a failure, with updated set to the current time.
      val updated = System.currentTimeMillis()
      result = LegalData(termsTimestamp, privacyTimestamp, copyright, updated)
    }

    return result
  }

  /**
   * Clears the cached data when the loader is reset.
   */
  override fun onReset() {
    super.onReset()
    onStopLoading()
    data = null
  }

  override fun deliverResult(data: LegalData?) {
    if (isReset) return

    this.data = data
    if (isStarted) {
      super.deliverResult(data)
    }
  }

  val isConnected: Boolean
    get() {
      val networkInfo = connectivityManager.activeNetworkInfo
      return networkInfo != null && networkInfo.isConnected
    }

  companion object {
    private val TAG = LegalDataLoader::class.java.simpleName

    @SuppressLint("SimpleDateFormat")
    private val format = SimpleDateFormat("yyyy-MM-dd")

    private const val URL_STRING = "https://static.example/mobile/config/legal/dates.json"
    private const val TERMS = "terms"
    private const val PRIVACY = "privacy"
    private const val COPYRIGHT = "copyright"
  }
}
