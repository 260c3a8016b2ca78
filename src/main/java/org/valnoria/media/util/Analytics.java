/*
 * Turns app actions into analytics events posted on a pocketbus Bus. Each post method builds an
 * LDSAnalyticsEvent from an event name followed by key/value string pairs, taken from an
 * ItemQuery, a FeatureQuery or plain arguments. For audio and video playback it also keeps lists
 * of start and end positions in four maps keyed by item id. For one item the expected order is: a
 * playback-started call, then a matching playback-ended call, repeated as needed, then a
 * session-ended call. The session-ended call sums the pairs into a fraction played and clears that
 * item's lists. The bus field must be injected before any post method runs.
 */
package org.valnoria.media.util;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.jetbrains.annotations.Nullable;
import org.valnoria.media.domain.catalog.featurequery.FeatureQuery;
import org.valnoria.media.domain.catalog.itemquery.ItemQuery;
import org.valnoria.media.domain.types.ItemType;
import org.valnoria.media.event.LDSAnalyticsEvent;
import org.valnoria.media.event.LDSAnalyticsScreenEvent;

import pocketbus.Bus;

@Singleton
public class Analytics {

    /**
     * Sent as the Start Time value of every playback-started and playback-ended event. The real
     * start position passed in is kept only in the start-time maps.
     */
    private static final int DEFAULT_START_TIME = 1;

    private static final String SOURCE = "Source";
    private static final String STORE = "Store";

    /**
     * Payload key names. In each LDSAnalyticsEvent argument list, every key comes directly before
     * its value.
     */
    public static final String TYPE = " Type";
    public static final String START_TIME = "Start Time";
    public static final String START_TIMES = "Start Times";
    public static final String END_TIME = "End Time";
    public static final String END_TIMES = "End Times";
    public static final String PERCENT = "Percent";
    public static final String FAILED = "Failed";
    public static final String SUCCEEDED = "Succeeded";
    public static final String TITLE = "Title";
    public static final String COLLECTION = "Collection";
    public static final String LANGUAGE = "Language";
    public static final String ID = "ID";
    public static final String URL = "URL";
    public static final String ALT_URL = "Alternate URL";
    public static final String SEARCH_QUERY = "Search String";
    public static final String DURATION = "Duration";
    public static final String DOWNLOAD_STATUS = "Content Download Status";
    public static final String PLAYLIST_TITLE = "Playlist Title";
    public static final String DESCRIPTION = "Description";
    public static final String SHARE_TYPE = "Share Type";
    public static final String SHARE_INTENT = "Send Intent";

    // Reported as the playback percent for live streams
    public static final int STREAM_PERCENT = -2;

    /**
     * Event names, passed as the first argument of each LDSAnalyticsEvent.
     */
    public static final String EVENT_NEWSLETTER_SUBSCRIBED = "Subscribed to Newsletter";
    public static final String EVENT_PLAYLIST_CREATED = "Playlist Created";
    public static final String EVENT_PLAYLIST_ITEM_ADDED = "Playlist Item Added";
    public static final String EVENT_SHARE = "Share";
    public static final String EVENT_SEARCH = "Search Performed";
    public static final String EVENT_DOWNLOAD_STARTED = "Content Download Started";
    public static final String EVENT_DOWNLOAD_COMPLETED = "Content Download Completed";
    public static final String EVENT_AUDIO_PLAYBACK_STARTED = "Audio Playback Started";
    public static final String EVENT_AUDIO_PLAYBACK_ENDED = "Audio Playback Ended";
    public static final String EVENT_AUDIO_SESSION_ENDED = "Audio Session Ended";
    public static final String EVENT_VIDEO_PLAYBACK_STARTED = "Video Playback Started";
    public static final String EVENT_VIDEO_PLAYBACK_ENDED = "Video Playback Ended";
    public static final String EVENT_VIDEO_SESSION_ENDED = "Video Session Ended";
    public static final String EVENT_CONTENT_VIEWED = "Content Viewed";
    private static final String EVENT_BUY_PRODUCT_TAPPED = "Purchase Tapped";
    public static final String EVENT_BUY_TICKETS_CLICKED = "Purchase Tickets";

    /**
     * Screen names meant for postScreen, which wraps one in an LDSAnalyticsScreenEvent.
     */
    public static final String SCREEN_SEARCH = "Search";
    public static final String SCREEN_HISTORY = "History";
    public static final String SCREEN_FEATURES = "Features";
    public static final String SCREEN_DOWNLOADS = "Downloads";
    public static final String SCREEN_COLLECTIONS = "Collections";
    public static final String SCREEN_PLAYLIST = "Playlist";
    public static final String SCREEN_ARTICLE = "Article";
    public static final String SCREEN_VIDEO = "Video";
    public static final String SCREEN_AUDIO = "MyAudio";
    public static final String SCREEN_ITEMS = "Items";
    public static final String SCREEN_IMAGE = "Image";
    public static final String SCREEN_PRODUCT = "Product";
    public static final String SCREEN_EVENT = "Event";

    public static final String WEEK_DAY_SUNDAY = "Sunday";
    public static final String WEEK_DAY_MON_SAT = "Monday through Saturday";

    /**
     * Set by Analytics_MembersInjector after construction. Every post method dereferences it, so
     * calling one before injection throws a NullPointerException.
     */
    @Inject Bus bus;

    /**
     * Start positions for each item id, in call order. postAudioSessionEnded pairs entry i here
     * with entry i of audioEndTimes, so the two lists must grow in step.
     */
    private Map<Long, List<Double>> audioStartTimes = new HashMap<>();
    private Map<Long, List<Double>> audioEndTimes = new HashMap<>();
    /**
     * Work the same way as the audio maps: the video playback methods fill them and
     * postVideoSessionEnded clears them.
     */
    private Map<Long, List<Double>> videoStartTimes = new HashMap<>();
    private Map<Long, List<Double>> videoEndTimes = new HashMap<>();

    @Inject
    public Analytics() {
    }

    public void postScreen(String screen) {
        bus.post(new LDSAnalyticsScreenEvent(screen));
    }

    public void postShareEvent(ItemQuery itemQuery) {
        // Both share overloads send the same fields and differ only in the query type they read.
        // The share type is always SHARE_INTENT.
        bus.post(new LDSAnalyticsEvent(EVENT_SHARE, SHARE_TYPE, SHARE_INTENT, ID, String.valueOf(itemQuery.getId()), TITLE, itemQuery.getTitle(), COLLECTION, itemQuery.getCollectionTitle(), LANGUAGE, String.valueOf(itemQuery.getLanguageId()), TYPE, ItemType.getString(itemQuery.getType())));
    }

    public void postShareEvent(FeatureQuery featureQuery) {
        bus.post(new LDSAnalyticsEvent(EVENT_SHARE, SHARE_TYPE, SHARE_INTENT, ID, String.valueOf(featureQuery.getId()), TITLE, featureQuery.getTitle(), COLLECTION, featureQuery.getCollectionTitle(), LANGUAGE, String.valueOf(featureQuery.getLanguageId()), TYPE, ItemType.getString(featureQuery.getType())));
    }

    public void postSearchEvent(String searchQuery) {
        // Sends the raw query string as the only field.
        bus.post(new LDSAnalyticsEvent(EVENT_SEARCH, SEARCH_QUERY, searchQuery));
    }

    public void postDownloadStartedEvent(ItemQuery itemQuery) {
        // The URL field carries the item's first alternate URL.
        bus.post(new LDSAnalyticsEvent(EVENT_DOWNLOAD_STARTED, ID, String.valueOf(itemQuery.getId()), URL, itemQuery.getAlternateUrl1(), TITLE, itemQuery.getTitle(), COLLECTION, itemQuery.getCollectionTitle(), LANGUAGE, String.valueOf(itemQuery.getLanguageId()), TYPE, ItemType.getString(itemQuery.getType())));
    }

    public void postDownloadCompletedEvent(ItemQuery itemQuery, boolean success) {
        // success chooses between SUCCEEDED and FAILED for the download status field.
        bus.post(new LDSAnalyticsEvent(EVENT_DOWNLOAD_COMPLETED, ID, String.valueOf(itemQuery.getId()), TITLE, itemQuery.getTitle(), COLLECTION, itemQuery.getCollectionTitle(), LANGUAGE, String.valueOf(itemQuery.getLanguageId()), TYPE, ItemType.getString(itemQuery.getType()), DOWNLOAD_STATUS, success ? SUCCEEDED : FAILED));
    }

    public void postAudioPlaybackStarted(ItemQuery itemQuery, double startTime, double duration) {
        long id = itemQuery.getId();

        bus.post(new LDSAnalyticsEvent(EVENT_AUDIO_PLAYBACK_STARTED, true, ID, String.valueOf(id), TITLE, itemQuery.getTitle(), COLLECTION, itemQuery.getCollectionTitle(), LANGUAGE, String.valueOf(itemQuery.getLanguageId()), URL, itemQuery.getAlternateUrl1(), START_TIME, String.valueOf(DEFAULT_START_TIME), DURATION, String.valueOf(duration)));

        // On a repeat play the start position is appended to the existing list; on a first play a
        // one-element list is created. Either way, each call adds exactly one entry.
        if (audioStartTimes.containsKey(id)) {
            audioStartTimes.get(id).add(startTime);
        } else {
            List<Double> startTimes = new ArrayList<>();
            startTimes.add(startTime);

            audioStartTimes.put(id, startTimes);
        }
    }

    public void postAudioPlaybackEnded(ItemQuery itemQuery, double endTime, double duration) {
        long id = itemQuery.getId();

        // Only the most recent start is used. If no start was recorded, startTime stays NaN and
        // the percent below is NaN too.
        List<Double> startTimes = audioStartTimes.get(id);
        double startTime = Double.NaN;

        if (startTimes != null && !startTimes.isEmpty()) {
            startTime = startTimes.get(startTimes.size() - 1);
        }

        // The result is a fraction, not a 0–100 value. For example, start 10, end 40 and duration
        // 120 give (40 - 10) / 120 = 0.25. A zero duration gives infinity or NaN.
        double percent = (endTime - startTime) / duration;

        // For live streams the computed fraction is thrown away and STREAM_PERCENT is reported
        // instead.
        if (itemQuery.isAudioLiveStream()) {
            percent = STREAM_PERCENT;
        }

        bus.post(new LDSAnalyticsEvent(EVENT_AUDIO_PLAYBACK_ENDED, true, ID, String.valueOf(id), TITLE, itemQuery.getTitle(), COLLECTION, itemQuery.getCollectionTitle(), LANGUAGE, String.valueOf(itemQuery.getLanguageId()), URL, itemQuery.getAlternateUrl1(), START_TIME, String.valueOf(DEFAULT_START_TIME), END_TIME, String.valueOf(endTime), DURATION, String.valueOf(duration), PERCENT, String.valueOf(percent)));

        // The end position is stored after the event is posted. Its index lines up with the start
        // entry of the same play, which postAudioSessionEnded relies on.
        if (audioEndTimes.containsKey(id)) {
            audioEndTimes.get(id).add(endTime);
        } else {
            List<Double> endTimes = new ArrayList<>();
            endTimes.add(endTime);

            audioEndTimes.put(id, endTimes);
        }
    }

    public void postAudioSessionEnded(ItemQuery itemQuery, double duration) {
        long id = itemQuery.getId();

        // A missing list is replaced by an empty one, so the size checks and toString calls below
        // still work for an item with no recorded plays. These empty lists are never put into the
        // maps.
        List<Double> startTimes = audioStartTimes.get(id) == null ? new ArrayList<Double>() : audioStartTimes.get(id);
        List<Double> endTimes = audioEndTimes.get(id) == null ? new ArrayList<Double>() : audioEndTimes.get(id);

        double percent = Double.NaN;

        // A total is computed only when every start has a matching end; otherwise Percent is
        // reported as NaN. For example, starts [0, 50] and ends [30, 80] with duration 100 give
        // 0.3 + 0.3 = 0.6.
        if (!startTimes.isEmpty() && startTimes.size() == endTimes.size()) {
            percent = 0;

            for (int i = 0, size = startTimes.size(); i < size; i++) {
                double start = startTimes.get(i);
                double end = endTimes.get(i);

                percent += (end - start) / duration;
            }
        }

        // The lists are sent in their toString form, such as "[0.0, 50.0]".
        bus.post(new LDSAnalyticsEvent(EVENT_AUDIO_SESSION_ENDED, true, ID, String.valueOf(id), TITLE, itemQuery.getTitle(), COLLECTION, itemQuery.getCollectionTitle(), LANGUAGE, String.valueOf(itemQuery.getLanguageId()), URL, itemQuery.getAlternateUrl1(), START_TIMES, startTimes.toString(), END_TIMES, endTimes.toString(), DURATION, String.valueOf(duration), PERCENT, String.valueOf(percent)));

        // Removing both lists ends the session, so the item's next playback starts a new count.
        audioStartTimes.remove(id);
        audioEndTimes.remove(id);
    }

    public void postVideoPlaybackStarted(ItemQuery itemQuery, double startTime, double duration) {
        // The video methods follow the audio ones step for step, using the video maps and
        // isVideoLiveStream.
        long id = itemQuery.getId();

        bus.post(new LDSAnalyticsEvent(EVENT_VIDEO_PLAYBACK_STARTED, true, ID, String.valueOf(id), TITLE, itemQuery.getTitle(), COLLECTION, itemQuery.getCollectionTitle(), LANGUAGE, String.valueOf(itemQuery.getLanguageId()), URL, itemQuery.getAlternateUrl1(), START_TIME, String.valueOf(DEFAULT_START_TIME), DURATION, String.valueOf(duration)));

        if (videoStartTimes.containsKey(id)) {
            videoStartTimes.get(id).add(startTime);
        } else {
            List<Double> startTimes = new ArrayList<>();
            startTimes.add(startTime);

            videoStartTimes.put(id, startTimes);
        }
    }

    public void postVideoPlaybackEnded(ItemQuery itemQuery, double endTime, double duration) {
        long id = itemQuery.getId();

        List<Double> startTimes = videoStartTimes.get(id);
        double startTime = Double.NaN;

        if (startTimes != null && !startTimes.isEmpty()) {
            startTime = startTimes.get(startTimes.size() - 1);
        }

        // The same fraction as the audio case: the latest start, or NaN if there is none, measured
        // against this end and divided by duration.
        double percent = (endTime - startTime) / duration;

        if (itemQuery.isVideoLiveStream()) {
            percent = STREAM_PERCENT;
        }

        bus.post(new LDSAnalyticsEvent(EVENT_VIDEO_PLAYBACK_ENDED, true, ID, String.valueOf(id), TITLE, itemQuery.getTitle(), COLLECTION, itemQuery.getCollectionTitle(), LANGUAGE, String.valueOf(itemQuery.getLanguageId()), URL, itemQuery.getAlternateUrl1(), START_TIME, String.valueOf(DEFAULT_START_TIME), END_TIME, String.valueOf(endTime), DURATION, String.valueOf(duration), PERCENT, String.valueOf(percent)));

        if (videoEndTimes.containsKey(id)) {
            videoEndTimes.get(id).add(endTime);
        } else {
            List<Double> endTimes = new ArrayList<>();
            endTimes.add(endTime);

            videoEndTimes.put(id, endTimes);
        }
    }

    public void postVideoSessionEnded(ItemQuery itemQuery, double duration) {
        long id = itemQuery.getId();

        List<Double> startTimes = videoStartTimes.get(id) == null ? new ArrayList<Double>() : videoStartTimes.get(id);
        List<Double> endTimes = videoEndTimes.get(id) == null ? new ArrayList<Double>() : videoEndTimes.get(id);

        double percent = Double.NaN;

        // The same pairing rule as audio: a sum is computed only when the start and end lists are
        // non-empty and of equal length.
        if (!startTimes.isEmpty() && startTimes.size() == endTimes.size()) {
            percent = 0;

            for (int i = 0, size = startTimes.size(); i < size; i++) {
                double start = startTimes.get(i);
                double end = endTimes.get(i);

                percent += (end - start) / duration;
            }
        }

        bus.post(new LDSAnalyticsEvent(EVENT_VIDEO_SESSION_ENDED, true, ID, String.valueOf(id), TITLE, itemQuery.getTitle(), COLLECTION, itemQuery.getCollectionTitle(), LANGUAGE, String.valueOf(itemQuery.getLanguageId()), URL, itemQuery.getAlternateUrl1(), START_TIMES, startTimes.toString(), END_TIMES, endTimes.toString(), DURATION, String.valueOf(duration), PERCENT, String.valueOf(percent)));

        // Clearing both video lists resets this item for its next session.
        videoStartTimes.remove(id);
        videoEndTimes.remove(id);
    }

    public void postContentView(ItemQuery itemQuery) {
        // A content view sends the item's id, title, collection, URL, language and type.
        bus.post(new LDSAnalyticsEvent(EVENT_CONTENT_VIEWED, true, ID, String.valueOf(itemQuery.getId()), TITLE, itemQuery.getTitle(), COLLECTION, itemQuery.getCollectionTitle(), URL, itemQuery.getAlternateUrl1(), LANGUAGE, String.valueOf(itemQuery.getLanguageId()), TYPE, ItemType.getString(itemQuery.getType())));
    }

    public void postPlaylistCreated(String title, String description) {
        // Playlist creation sends only the title and description it is given.
        bus.post(new LDSAnalyticsEvent(EVENT_PLAYLIST_CREATED, true, PLAYLIST_TITLE, title, DESCRIPTION, description));
    }

    public void postItemAddedToPlaylist(long itemId, long languageId) {
        bus.post(new LDSAnalyticsEvent(EVENT_PLAYLIST_ITEM_ADDED, true, ID, String.valueOf(itemId), LANGUAGE, String.valueOf(languageId)));
    }

    public void postNewsletterSubscription() {
        bus.post(new LDSAnalyticsEvent(EVENT_NEWSLETTER_SUBSCRIBED, true));
    }

    public void postBuyTickets(ItemQuery itemQuery) {
        // Here ALT_URL carries the item's YouTube URL, while URL holds its first alternate URL.
        bus.post(new LDSAnalyticsEvent(EVENT_BUY_TICKETS_CLICKED, true, ID, String.valueOf(itemQuery.getId()), TITLE, itemQuery.getTitle(), COLLECTION, itemQuery.getCollectionTitle(), URL, itemQuery.getAlternateUrl1(), ALT_URL, itemQuery.getYoutubeUrl(), LANGUAGE, String.valueOf(itemQuery.getLanguageId())));
    }

    public void postBuyProduct(long itemId, @NonNull String title, @NonNull String source, @Nullable String store) {
        // A null store is reported as the literal CANCELLED.
        bus.post(new LDSAnalyticsEvent(EVENT_BUY_PRODUCT_TAPPED, true, ID, String.valueOf(itemId), TITLE, title, STORE, store == null ? "CANCELLED" : store, SOURCE, source));
    }
}
