/*
 * Checks the feedback mail that LdsFeedbackUtil builds. submit runs submitFeedback on a new
 * activity, takes the chooser it started and returns the wrapped mail intent; the tests then check
 * its action, recipients, subject, body and attachments. feedbackInfo and appInfo supply fixed
 * texts and app details, so the body can be compared piece by piece.
 */
package org.valnoria.mobile.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

// The shared library needs none of the program: the tests run in a plain Application.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LdsFeedbackUtilTest {

    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * The util is built from helpers over the application's own window and input-method services,
     * so the body reflects the test environment.
     */
    private final LdsFeedbackUtil feedbackUtil = new LdsFeedbackUtil(application, new LdsStorageUtil(application),
            new LdsDeviceUtil(application),
            new LdsUiUtil((WindowManager) application.getSystemService(Context.WINDOW_SERVICE),
                    (InputMethodManager) application.getSystemService(Context.INPUT_METHOD_SERVICE)));

    private static LdsFeedbackUtil.FeedbackInfo feedbackInfo() {
        LdsFeedbackUtil.FeedbackInfo info = new LdsFeedbackUtil.FeedbackInfo();
        info.setEmailAddress(new String[]{"support@example.org"});
        info.setSubject("Feedback 4.4.4");
        // The pre-script ends in CRLF, and the body test checks that it opens the body exactly as
        // given.
        info.setPreScript("Hello\r\n");
        info.setPostScript("-- sent from the app");
        return info;
    }

    private static LdsFeedbackUtil.AppInfo appInfo(long buildTime) {
        LdsFeedbackUtil.AppInfo appInfo = new LdsFeedbackUtil.AppInfo();
        // The build time is in milliseconds since the epoch. The value 0 counts as unset and
        // prints as Unknown.
        appInfo.setBuildTime(buildTime);
        appInfo.setPackage("org.example.app");
        appInfo.setVersionName("4.4.4");
        appInfo.setVersionCode(44400L);
        return appInfo;
    }

    private Intent submit(ArrayList<Uri> attachments) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This fixed build time is what the body test expects, formatted to the second in UTC with
        // the milliseconds dropped.
        feedbackUtil.submitFeedback(activity, feedbackInfo(), appInfo(1522512677739L), attachments);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail is the chooser's EXTRA_INTENT, not the chooser intent itself.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void mailsTheDetailsBetweenTheCallersTexts() {
        // Null attachments produce a single ACTION_SEND.
        Intent mail = submit(null);

        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"support@example.org"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback 4.4.4", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.startsWith("Hello\r\n"));
        assertTrue(body, body.endsWith("-- sent from the app"));
        // Detail lines end in a newline, and the version code follows the version name in
        // parentheses.
        assertTrue(body, body.contains("Package: org.example.app\nVersion: 4.4.4 (44400)\nBuild time: 2018-03-31 16:11:17 UTC\n"));
        assertTrue(body, body.contains("Install source: Unknown\n"));
        // Only the label is checked, because the network description depends on the environment.
        assertTrue(body, body.contains("Network: "));
    }

    @Test
    public void attachmentsMakeAMultipleSend() {
        Uri log = Uri.parse("content://org.example.app.files/logs/lds_A.log");
        // A single attachment is enough to switch to ACTION_SEND_MULTIPLE. The list is an
        // ArrayList because it travels as a parcelable array-list extra.
        Intent mail = submit(new ArrayList<>(Collections.singletonList(log)));

        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertEquals(Collections.singletonList(log), mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void formatsStorageInMegabytesAndAnUnsetBuildTimeAsUnknown() {
        // 2048 × 1024 × 1024 bytes prints as 2048.00M, and 1572864 bytes, 1.5 × 1048576, prints as
        // 1.50M free: megabytes of 1024 × 1024 bytes, with two decimals.
        assertEquals("2048.00M (1.50M free)", LdsFeedbackUtil.formatStorage(2048L * 1024 * 1024, 1572864L));
        assertEquals("Unknown", LdsFeedbackUtil.formatBuildTime(0));
        // The unset build time must also reach the body as Unknown, not only through
        // formatBuildTime.
        assertTrue(feedbackUtil.createFeedbackBody(feedbackInfo(), appInfo(0)).contains("Build time: Unknown\n"));
    }
}
