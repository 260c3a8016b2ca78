/*
 * Opens the feedback flow for an activity by building app-identity and message details and handing
 * them to LdsFeedbackUtil.submitFeedback. The public send(Activity) reads the recipient and
 * subject from string resources through the injected Application, then delegates to the private
 * overload, which fills the AppInfo and FeedbackInfo objects.
 */
package org.valnoria.media.util;

import android.app.Activity;
import android.app.Application;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.media.R;
import org.valnoria.mobile.util.LdsFeedbackUtil;

@Singleton
public class RequestFeedback {

    @Inject LdsFeedbackUtil ldsFeedbackUtil;
    @Inject Application application;

    @Inject
    public RequestFeedback() {
    }

    public void send(Activity activity) {
        String to = application.getString(R.string.support_email);
        // The feedback_subject resource must contain a format specifier, because String.format
        // inserts the version label into it.
        String subject = String.format(application.getString(R.string.feedback_subject), "4.4.4 (44400)");
        String content = "";

        send(activity, to, subject, content);
    }

    private void send(Activity activity, String to, String subject, String content) {
        LdsFeedbackUtil.AppInfo appinfo = new LdsFeedbackUtil.AppInfo();
        appinfo.setBuildTime(1522512677739L);
        appinfo.setPackage("org.valnoria.mormonchannel.client.android");
        appinfo.setVersionName("4.4.4");
        appinfo.setVersionCode(44400L);

        LdsFeedbackUtil.FeedbackInfo feedbackInfo = new LdsFeedbackUtil.FeedbackInfo();
        feedbackInfo.setEmailAddress(new String[]{to});
        feedbackInfo.setSubject(subject);
        feedbackInfo.setPreScript(content + "\r\n");
        feedbackInfo.setPostScript(application.getString(R.string.feedback_body));

        ldsFeedbackUtil.submitFeedback(activity, feedbackInfo, appinfo, null);
    }
}
