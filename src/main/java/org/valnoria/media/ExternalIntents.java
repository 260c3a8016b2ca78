/*
 * Launches other apps' activities: openWebPage views a URL, and the two share methods send a title
 * and link as plain text through a chooser, posting an analytics share event only when an activity
 * was started. Every launch goes through start, which reports failure by returning false, logging
 * and posting a toast request on the bus instead of throwing.
 */
package org.valnoria.media;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.media.domain.catalog.featurequery.FeatureQuery;
import org.valnoria.media.domain.catalog.itemquery.ItemQuery;
import org.valnoria.media.event.ToastEvent;
import org.valnoria.media.util.Analytics;
import org.valnoria.mobile.log.LdsLogger;

import pocketbus.Bus;

/**
 * Hands work to other apps: opens web pages and shares items and features (with an analytics
 * event). When no app takes the intent, a toast is asked for on the bus.
 */
@Singleton
public class ExternalIntents {

    private static final String TAG = App.createTag(ExternalIntents.class);

    /**
     * Field-injected and non-private so the generated members injector can set them; null until
     * injection runs.
     */
    @Inject Analytics analytics;
    @Inject Bus bus;
    @Inject LdsLogger log;

    @Inject
    public ExternalIntents() {
    }

    public void openWebPage(Activity activity, String url) {
        start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void shareItem(Activity activity, ItemQuery itemQuery) {
        if (share(activity, itemQuery.getTitle(), itemQuery.getShareUrl())) {
            analytics.postShareEvent(itemQuery);
        }
    }

    public void shareFeature(Activity activity, FeatureQuery featureQuery) {
        if (share(activity, featureQuery.getTitle(), featureQuery.getShareUrl())) {
            analytics.postShareEvent(featureQuery);
        }
    }

    private boolean share(Activity activity, String title, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, url);
        // The chooser wraps the send intent so the user picks the target app, titled with the
        // share string.
        return start(activity, Intent.createChooser(intent, activity.getString(R.string.share)));
    }

    private boolean start(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            log.e(TAG, "No activity for " + intent, e);
            bus.post(new ToastEvent(R.string.no_app_for_action, true));
            return false;
        }
    }
}
