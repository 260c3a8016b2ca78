/*
 * Builds a feedback message from the user's text plus device, app and custom details, and queues
 * it for background delivery. sendFeedback builds both an HTML body and a plain-text body through
 * createFeedback, which calls the section writers in a fixed order and passes them one
 * StringBuilder. Every writer takes the htmlFormat flag, so one code path produces both bodies,
 * and only line breaks and bold markers change. The device, storage and remote-config helpers are
 * created once per instance and reused on each call.
 */
package org.valnoria.mobile.about.util

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.core.net.toUri
import androidx.core.text.HtmlCompat
import androidx.webkit.WebViewCompat
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.Locale
import java.util.regex.Pattern
import org.valnoria.mobile.about.remoteconfig.AboutRemoteConfigPrefs
import org.valnoria.mobile.about.ux.feedback.FeedbackViewModel
import org.valnoria.mobile.network.NetworkUtil
import org.valnoria.mobile.util.EncryptUtil
import org.valnoria.mobile.util.LdsDeviceUtil
import org.valnoria.mobile.util.LdsStorageUtil

class FeedbackUtil(
    private val application: Application
) {

    private val deviceUtil = LdsDeviceUtil(application)
    private val ldsStorageUtil = LdsStorageUtil()
    private val aboutRemoteConfigPrefs = AboutRemoteConfigPrefs(application)
    private val encryptUtil = EncryptUtil()

    fun isEmailValid(email: String): Boolean = !email.isBlank() && EMAIL_ADDRESS_PATTERN.matcher(email).matches()

    /**
     * Returns the display name of a picked image, or an empty string when the query yields no
     * cursor or no rows.
     */
    fun getImageName(selectedImageUri: Uri): String {
        val projection = arrayOf(MediaStore.MediaColumns.DATA, MediaStore.Images.Media.DISPLAY_NAME)
        application.contentResolver.query(selectedImageUri, projection, null, null, null)?.use { cursor ->
            var fileUri = selectedImageUri

            if (fileUri.toString().startsWith("content://com.android.gallery3d.provider")) {
                // map the old gallery3d provider to the com.google one
                fileUri = fileUri.toString().replace("com.android.gallery3d", "com.google.android.gallery3d").toUri()
            }

            // On an empty cursor moveToFirst returns false and an empty name is returned.
            if (!cursor.moveToFirst()) return ""
            // The column depends on the scheme: content URIs read the display-name column, and
            // anything else reads the DATA column. Both columns are requested in the projection.
            return cursor.getString(
                if (fileUri.toString().startsWith("content://")) cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                else cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
            )
        }
        return ""
    }

    /**
     * Returns true as soon as the work is enqueued, not when the message is actually delivered.
     */
    fun sendFeedback(
        feedbackDetail: FeedbackDetail,
        senderName: String,
        senderEmail: String,
        category: String,
        description: String,
        attachments: List<FeedbackViewModel.AttachmentItem>? = null,
        appAttachments: List<FeedbackViewModel.AttachmentItem>? = null
    ): Boolean {
        // User attachments come first, then app attachments. Both are reduced to a name and a URI
        // string so they can travel in the worker's input data.
        val allAttachments = mutableListOf<Attachment>()
        attachments?.forEach { allAttachments.add(Attachment(it.name, it.uri.toString())) }
        appAttachments?.forEach { allAttachments.add(Attachment(it.name, it.uri.toString())) }

        // The same details are rendered twice, as HTML and as plain text, so the worker gets both
        // bodies.
        val feedbackHtml = createFeedback(application, description, feedbackDetail, true)
        val feedbackText = createFeedback(application, description, feedbackDetail, false)
        // For example, app "Notes", version "2.1" and category "Bug" give "Notes: Android: 2.1:
        // Bug".
        val fullSubject = "${feedbackDetail.applicationInformation.name}: Android: ${feedbackDetail.applicationInformation.versionName}: $category"

        // The work runs only while a network connection is available, so feedback written offline
        // waits until the device connects.
        val constraints: Constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val feedbackRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(FeedbackWorker::class.java)
            .setConstraints(constraints)
            .setInputData(
                FeedbackWorker.createInputData(
                    encryptUtil.decrypt(aboutRemoteConfigPrefs.getFeedbackUsername()) ?: "",
                    encryptUtil.decrypt(aboutRemoteConfigPrefs.getFeedbackPassword()) ?: "",
                    aboutRemoteConfigPrefs.getFeedbackBaseUrl(),
                    getRecipientAddress(description, feedbackDetail.feedbackEmail),
                    senderEmail,
                    feedbackDetail.feedbackEmail,
                    fullSubject,
                    feedbackHtml,
                    feedbackText,
                    senderName,
                    allAttachments
                )
            )
            .build()
        WorkManager.getInstance(application).enqueue(feedbackRequest)
        return true
    }

    // a valid "sendto:<address>" in the description overrides the default recipient
    fun getRecipientAddress(description: String, default: String): String {
        val lowerDescription = description.lowercase(Locale.getDefault())
        val trimmedLowerDescription = lowerDescription.trim()
        val debugSendToIdx = trimmedLowerDescription.indexOf(DEBUG_SENDTO_START)
        var sendTo = ""
        if (debugSendToIdx > -1) {
            var idx = debugSendToIdx + DEBUG_SENDTO_START.length
            // The address collection stops at the first space or newline. A tab or other
            // whitespace does not stop it.
            while (idx < trimmedLowerDescription.length) {
                val char = trimmedLowerDescription[idx]
                if (char != ' ' && char != '\n') {
                    sendTo += char
                    idx++
                } else {
                    break
                }
            }
        }
        return if (isEmailValid(sendTo)) sendTo else default
    }

    /**
     * The section order is description, system info, app info, additional details, then the custom
     * details. A null description skips only its own section.
     */
    private fun createFeedback(
        context: Context,
        description: String?,
        feedbackDetail: FeedbackDetail,
        htmlFormat: Boolean
    ): String {
        val builder = StringBuilder()
        if (htmlFormat) {
            builder.append("<html>")
            builder.append("<body>")
        }
        if (description != null) {
            getDescription(builder, description, htmlFormat)
        }
        addSystemInfo(context, builder, htmlFormat)
        addAppInfo(
            builder,
            feedbackDetail.applicationInformation.versionName,
            feedbackDetail.applicationInformation.versionCode,
            feedbackDetail.applicationInformation.buildTime,
            feedbackDetail.applicationInformation.packageName,
            htmlFormat
        )
        addAdditionalDetails(builder, feedbackDetail, htmlFormat)
        if (htmlFormat) {
            builder.append(feedbackDetail.customAdditionalDetailsHtml)
        } else {
            // In plain text, the custom HTML is flattened with HtmlCompat legacy mode so no tags
            // reach the text body.
            builder.append(
                feedbackDetail.customAdditionalDetailsHtml?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }.toString()
            )
        }
        if (htmlFormat) {
            builder.append(DETAIL_LINE_START)
            builder.append("</body>")
            builder.append(DETAIL_LINE_START)
            builder.append("</html>")
        }
        return builder.toString()
    }

    private fun getDescription(builder: StringBuilder, description: String, htmlFormat: Boolean) {
        if (htmlFormat) {
            // In HTML, the user's newlines become DETAIL_LINE_START so line breaks survive
            // rendering.
            val formattedDescription = description.replace("\n", DETAIL_LINE_START)
            builder.append(formatHeader("Description", htmlFormat)).append(DETAIL_LINE_START)
            builder.append(formattedDescription).append(DETAIL_LINE_START).append(DETAIL_LINE_START)
            builder.append(DETAIL_LINE_START).append(DETAIL_LINE_START)
        } else {
            builder.append(formatHeader("Description", htmlFormat)).append(getNewlineChar(htmlFormat))
            builder.append(description).append(getNewlineChar(htmlFormat)).append(getNewlineChar(htmlFormat))
        }
    }

    /**
     * Every line ends with the format's line break, and the section closes with a blank line. The
     * connectivity service is looked up again on each call.
     */
    private fun addSystemInfo(context: Context, builder: StringBuilder, htmlFormat: Boolean) {
        val newlineChar = getNewlineChar(htmlFormat)
        builder.append(formatHeader("System Info", htmlFormat)).append(newlineChar)
        builder.append("Android version: ").append(android.os.Build.VERSION.RELEASE)
            .append(" (SDK: ").append(android.os.Build.VERSION.SDK_INT).append(")").append(newlineChar)
        builder.append("Kernel: ").append(System.getProperty("os.version")).append(newlineChar)
        builder.append("WebView implementation: ").append(getCurrentWebViewInfo(application, deviceUtil)).append(newlineChar)
        builder.append("Device name: ").append(android.os.Build.DEVICE).append(newlineChar)
        builder.append("Device manufacturer: ").append(android.os.Build.MANUFACTURER).append(newlineChar)
        builder.append("Device brand: ").append(android.os.Build.BRAND).append(newlineChar)
        builder.append("Device model: ").append(android.os.Build.MODEL).append(newlineChar)
        builder.append("Device display: ").append(deviceUtil.getDisplaySizeText(context)).append(newlineChar)
        builder.append("Screen density: ").append(context.resources.displayMetrics.density).append(newlineChar)
        builder.append("Device locale: ").append(Locale.getDefault().displayLanguage).append(newlineChar)
        builder.append("Internal Storage: ").append(
            formatStorage(
                ldsStorageUtil.totalInternalStorageSize,
                ldsStorageUtil.availableInternalStorageSize
            )
        ).append(newlineChar)
        builder.append("External Storage: ").append(
            formatStorage(
                ldsStorageUtil.totalExternalStorageSize,
                ldsStorageUtil.availableExternalStorageSize
            )
        ).append(newlineChar)
        builder.append("Network: ").append(deviceUtil.getNetworkInfoText())
        val connectivityManager: ConnectivityManager =
            application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkUtil = NetworkUtil(connectivityManager)
        builder.append(newlineChar)
        builder.append("Network details: ").append(networkUtil.getActiveNetworkInfo())
        builder.append(newlineChar).append(newlineChar)
    }

    private fun addAppInfo(
        builder: StringBuilder,
        versionName: String,
        versionCode: Int,
        buildTime: String,
        packageName: String,
        htmlFormat: Boolean
    ) {
        val newlineChar = getNewlineChar(htmlFormat)
        builder.append(formatHeader("Application Information", htmlFormat)).append(newlineChar)
        builder.append("Version: ").append(versionName).append(newlineChar)
        builder.append("Version Code: ").append(versionCode).append(newlineChar)
        builder.append("Build Time: ").append(buildTime).append(newlineChar)
        builder.append("Package: ").append(packageName).append(newlineChar)
        builder.append("Install Source: ").append(deviceUtil.getInstallSource())
        builder.append(DETAIL_LINE_START).append(DETAIL_LINE_START)
    }

    /**
     * When there are no details, the method returns early, so the header is not written either.
     */
    private fun addAdditionalDetails(builder: StringBuilder, feedbackDetail: FeedbackDetail, htmlFormat: Boolean) {
        val newlineChar = getNewlineChar(htmlFormat)
        val additionalDetails = feedbackDetail.additionalDetails
        if (additionalDetails.isNullOrEmpty()) {
            return
        }
        builder.append(formatHeader("Additional Details", htmlFormat))
        for (item in additionalDetails) {
            // Each pair is written as "first: second" and starts with DETAIL_LINE_START.
            builder.append(DETAIL_LINE_START).append(item.first).append(": ").append(item.second)
        }
        builder.append(newlineChar).append(newlineChar)
    }

    private fun formatHeader(text: String, htmlFormat: Boolean): String =
        getBoldStartChar(htmlFormat) + text + getBoldEndChar(htmlFormat)

    private fun getBoldEndChar(htmlFormat: Boolean): String = if (htmlFormat) "</b>" else ""

    private fun getBoldStartChar(htmlFormat: Boolean): String = if (htmlFormat) "<b>" else ""

    /**
     * HTML bodies use DETAIL_LINE_START for line breaks, and text bodies use "\n".
     */
    private fun getNewlineChar(htmlFormat: Boolean): String = if (htmlFormat) DETAIL_LINE_START else "\n"

    companion object {
        /**
         * The email pattern requires one or more local-part characters, an "@", a domain label and
         * at least one dot-separated label after it.
         */
        private val EMAIL_ADDRESS_PATTERN: Pattern =
            Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")
        private const val DEBUG_SENDTO_START = "sendto:"
        private const val DETAIL_LINE_START = "<br/>"
        private const val FORMAT_MB = "%.2fM"
        private const val ONE_MB = (1024 * 1024).toLong()
        private const val FORMAT_STORAGE_TOTAL_AVAILABLE = "%1\$s (%2\$s free)"

        /**
         * For example, a total of 3145728 bytes and 1048576 bytes available gives "3.00M (1.00M
         * free)".
         */
        fun formatStorage(totalByteSize: Long, availableByteSize: Long): String = String.format(
            FORMAT_STORAGE_TOTAL_AVAILABLE,
            formatMemorySize(totalByteSize),
            formatMemorySize(availableByteSize)
        )

        /**
         * The method divides by 1024 * 1024 and keeps two decimals, so 1572864 bytes becomes
         * "1.50M". String.format uses the default locale, so the decimal separator follows the
         * device's settings.
         */
        fun formatMemorySize(byteSize: Long): String = String.format(FORMAT_MB, byteSize.toFloat() / ONE_MB)

        /**
         * When WebViewCompat reports no current WebView package, the method reports the installed
         * version of the named WebView package through deviceUtil instead.
         */
        fun getCurrentWebViewInfo(context: Context, deviceUtil: LdsDeviceUtil): String {
            val webViewPackage = WebViewCompat.getCurrentWebViewPackage(context)
            return if (webViewPackage != null) {
                "Package: [${webViewPackage.packageName}]  Version: [${webViewPackage.versionName}]"
            } else {
                "Package: [Bundled Webview] Version: [${deviceUtil.getPackageVersionName("com.google.android.webview")}]"

            }
        }
    }
}
