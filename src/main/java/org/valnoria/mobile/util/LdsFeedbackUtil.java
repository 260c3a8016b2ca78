/*
 * Builds a feedback e-mail and hands it to a user-chosen mail app. createFeedbackBody joins the
 * caller's pre-script, a report of application, device, display, locale, storage and network
 * details, and the caller's post-script. The report draws on LdsDeviceUtil, LdsUiUtil and
 * LdsStorageUtil. submitFeedback puts that body, the recipients and the subject into a send
 * intent, adds any attachments, and launches a chooser. The nested AppInfo and FeedbackInfo are
 * plain holders the caller fills in beforehand.
 */
package org.valnoria.mobile.util;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Written from its callers: sends feedback by e-mail. The body is the caller's pre-script, then
 * the app, device, storage and network details, then the caller's post-script; the user picks the
 * mail app.
 */
@Singleton
public class LdsFeedbackUtil {
    private static final String TAG = LdsTagUtil.createTag("ldsc.", LdsFeedbackUtil.class);
    /**
     * 1,048,576 bytes, so the storage figures are in binary megabytes. The product fits in int
     * before widening to long.
     */
    private static final long ONE_MB = 1024 * 1024;

    private final Application application;
    private final LdsStorageUtil storageUtil;
    private final LdsDeviceUtil deviceUtil;
    private final LdsUiUtil uiUtil;

    @Inject
    public LdsFeedbackUtil(Application application, LdsStorageUtil storageUtil, LdsDeviceUtil deviceUtil, LdsUiUtil uiUtil) {
        this.application = application;
        this.storageUtil = storageUtil;
        this.deviceUtil = deviceUtil;
        this.uiUtil = uiUtil;
    }

    /**
     * @param attachments files (content URIs) to attach, or null for none
     */
    public void submitFeedback(Activity activity, FeedbackInfo feedbackInfo, AppInfo appInfo, @Nullable ArrayList<Uri> attachments) {
        // Both a null list and an empty list count as no attachments. They produce a single
        // ACTION_SEND with no stream extra.
        boolean hasAttachments = attachments != null && !attachments.isEmpty();
        Intent intent = new Intent(hasAttachments ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
        // The message/rfc822 type steers the chooser toward e-mail apps.
        intent.setType("message/rfc822");
        // EXTRA_EMAIL takes a String array, which is why FeedbackInfo stores the recipients as
        // String[].
        intent.putExtra(Intent.EXTRA_EMAIL, feedbackInfo.getEmailAddress());
        intent.putExtra(Intent.EXTRA_SUBJECT, feedbackInfo.getSubject());
        intent.putExtra(Intent.EXTRA_TEXT, createFeedbackBody(feedbackInfo, appInfo));
        if (hasAttachments) {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachments);
            // The read grant lets the chosen mail app open the content URIs it is given.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        try {
            // The chooser is used with the subject as its title. If no app can take the intent,
            // the failure is only logged and the user gets no message.
            activity.startActivity(Intent.createChooser(intent, feedbackInfo.getSubject()));
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "No app to send feedback with", e);
        }
    }

    /**
     * Only the pre-script and post-script are null-checked. Any other null value, such as a
     * missing package or version name, is appended as the text "null".
     */
    public String createFeedbackBody(FeedbackInfo feedbackInfo, AppInfo appInfo) {
        StringBuilder body = new StringBuilder();
        if (feedbackInfo.getPreScript() != null) {
            body.append(feedbackInfo.getPreScript());
        }
        body.append("\n");
        body.append("---- Application ----\n");
        body.append("Package: ").append(appInfo.getPackage()).append("\n");
        body.append("Version: ").append(appInfo.getVersionName()).append(" (").append(appInfo.getVersionCode()).append(")\n");
        body.append("Build time: ").append(formatBuildTime(appInfo.getBuildTime())).append("\n");
        body.append("Install source: ").append(deviceUtil.getInstallSource()).append("\n");
        body.append("\n");
        body.append("---- Device ----\n");
        body.append("Android version: ").append(Build.VERSION.RELEASE).append(" (SDK ").append(Build.VERSION.SDK_INT).append(")\n");
        body.append("Device: ").append(Build.MANUFACTURER).append(" ").append(Build.MODEL).append("\n");
        // Raw metrics are formatted here, so this line differs from
        // LdsDeviceUtil.getDisplaySizeText; it shows density as a scale factor, e.g. "(density
        // 3.0)".
        DisplayMetrics metrics = uiUtil.getDisplayMetrics();
        body.append("Display: ").append(metrics.widthPixels).append("x").append(metrics.heightPixels)
                .append(" (density ").append(metrics.density).append(")\n");
        body.append("Locale: ").append(Locale.getDefault()).append("\n");
        body.append("Internal storage: ").append(formatStorage(storageUtil.getTotalInternalStorageSize(), storageUtil.getAvailableInternalStorageSize())).append("\n");
        body.append("External storage: ").append(formatStorage(storageUtil.getTotalExternalStorageSize(), storageUtil.getAvailableExternalStorageSize())).append("\n");
        body.append("Network: ").append(deviceUtil.getNetworkInfoText()).append("\n");
        body.append("\n");
        if (feedbackInfo.getPostScript() != null) {
            body.append(feedbackInfo.getPostScript());
        }
        return body.toString();
    }

    /**
     * For example 2 GiB total with 512 MiB free gives "2048.00M (512.00M free)".
     */
    static String formatStorage(long totalBytes, long availableBytes) {
        // Locale.US fixes '.' as the decimal separator. Dividing as double keeps fractions, so
        // 1,572,864 bytes prints as "1.50M".
        return String.format(Locale.US, "%.2fM (%.2fM free)", (double) totalBytes / ONE_MB, (double) availableBytes / ONE_MB);
    }

    /**
     * Epoch milliseconds as a UTC date and time; "Unknown" when not set.
     */
    static String formatBuildTime(long buildTime) {
        // Zero, the unset default of AppInfo.buildTime, and any negative value print as "Unknown".
        if (buildTime <= 0) {
            return LdsDeviceUtil.UNKNOWN;
        }
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe. For
        // example, 86,400,000 ms prints "1970-01-02 00:00:00 UTC".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss 'UTC'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(buildTime));
    }

    /**
     * Filled in by the caller before createFeedbackBody. An unset buildTime stays 0 and prints as
     * "Unknown".
     */
    public static class AppInfo {
        private long buildTime;
        private String packageName;
        private String versionName;
        private long versionCode;

        public long getBuildTime() {
            return buildTime;
        }

        public void setBuildTime(long buildTime) {
            this.buildTime = buildTime;
        }

        public String getPackage() {
            return packageName;
        }

        public void setPackage(String packageName) {
            this.packageName = packageName;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public long getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(long versionCode) {
            this.versionCode = versionCode;
        }
    }

    /**
     * subject serves both as the e-mail subject and as the chooser title. A null preScript or
     * postScript is simply left out of the body.
     */
    public static class FeedbackInfo {
        private String[] emailAddress;
        private String subject;
        private String preScript;
        private String postScript;

        public String[] getEmailAddress() {
            return emailAddress;
        }

        public void setEmailAddress(String[] emailAddress) {
            this.emailAddress = emailAddress;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getPreScript() {
            return preScript;
        }

        public void setPreScript(String preScript) {
            this.preScript = preScript;
        }

        public String getPostScript() {
            return postScript;
        }

        public void setPostScript(String postScript) {
            this.postScript = postScript;
        }
    }
}
