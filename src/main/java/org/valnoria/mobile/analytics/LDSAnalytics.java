package org.valnoria.mobile.analytics;

import android.app.Application;

import com.localytics.android.Localytics;
import com.localytics.android.MessagingListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Wrapper for analytics functionality.
 */
public class LDSAnalytics {
    // Log levels in ascending order of verbosity.
    public enum LogLevel {
        /**
         * Order matters: consoleLogMessage compares ordinals, so a message prints when its level
         * is at or below the configured level.
         */
        NONE,
        UPLOAD,
        EVENT,
        SESSION,
        VERBOSE
    }
    // Default run-time settings
    private final static long DEFAULT_MIN_UPLOAD_INTERVAL = 1000 * 60 * 5; // 5 minutes
    private final static int DEFAULT_MAX_PENDING_EVENTS = 100; // events
    /**
     * This value is not referenced by the code shown here.
     */
    private final static long DEFAULT_SESSION_CONTINUE = 1000 * 60;      // use existing session after this idle time

    // Singleton for maintaining things like init/config state and collected events.
    private static LDSAnalytics instance = null;

    // Upload settings
    private long uploadMinInterval = DEFAULT_MIN_UPLOAD_INTERVAL;
    private int uploadMaxPendingEvents = DEFAULT_MAX_PENDING_EVENTS;
    private boolean uploadOnLogEvent = true;

    // Log statement level for console debugging
    private LogLevel logLevel = LogLevel.NONE;
    
    // Localytics
    private String localyticsKey = null;
    private String pushAppId = null; // The GCM project app ID.

    // Upload tracking
    private long lastUploadTime = 0;
    /**
     * Counts events since the last upload, including ones not sent to Localytics when it is
     * disabled; upload() resets it.
     */
    private int pendingEventCount = 0;

    /**
     * Get the singleton.
     */
    public static LDSAnalytics getInstance() {
        // Lazy creation without synchronization; concurrent first calls can create two instances.
        if (instance == null) {
            instance = new LDSAnalytics();
        }
        return instance;
    }
    
    private void consoleLogMessage(LogLevel level, String message) {
        // With the NONE level configured, only messages at NONE print, and no caller passes NONE.
        if (level.ordinal() <= logLevel.ordinal()) {
            Timber.d(message);
        }
    }

    /**
     * Log an event.
     */
    public void logEvent(String eventId) {
        logEvent(eventId, new HashMap<String, String>());
    }

    /**
     * Log an event and attributes.
     * Attribute arguments must be Key1, Value1, [KeyN, ValueN], ...
     */
    public void logEvent(String eventId, String... attributes) {
        Map<String,String> parameterMap = new HashMap<>();

        // Arguments are read in pairs; an odd count throws ArrayIndexOutOfBoundsException on the
        // last key, and a repeated key keeps its later value.
        for (int i = 0; i < attributes.length; i += 2) {
            parameterMap.put(attributes[i], attributes[i + 1]);
        }

        logEvent(eventId, parameterMap);
    }

    /**
     * Log an event and attributes.
     */
    public void logEvent(String eventId, Map<String,String> parameterMap) {
        logEvent(eventId, parameterMap, 0);
    }

    /**
     * Log an event and attributes and include incremental customer value.
     */
    public void logEvent(String eventId, Map<String,String> parameterMap, long customerValueIncrease) {
        // A null event id is silently ignored, with no count, log or upload.
        if (eventId != null) {
            if (parameterMap == null) {
                parameterMap = new HashMap<>();
            }

            consoleLogMessage(LogLevel.EVENT, "logEvent(" + eventId + ")");

            // Checked before the loop so the map is not walked when nothing would print.
            if (logLevel.ordinal() >= LogLevel.VERBOSE.ordinal()) {
                for (String key : parameterMap.keySet()) {
                    consoleLogMessage(LogLevel.VERBOSE, "  " + key + ":" + parameterMap.get(key));
                }
            }
            
            // Counted before the Localytics call, so the threshold check in upload sees this
            // event.
            pendingEventCount++;
            logEventToLocalytics(eventId, parameterMap, customerValueIncrease);

            if (uploadOnLogEvent) {
                upload(false);
            }
        }
    }

    /**
     * Marks when the user transitions from one screen to another within your app.
     * This is used to track individual screen views.
     *
     * @param screenId A user-given name for the screen.
     */
    public void logScreen(String screenId) {
        if (screenId != null) {
            consoleLogMessage(LogLevel.EVENT, "logScreen(" + screenId + ")");
            pendingEventCount++;
            logScreenToLocalytics(screenId);

            if (uploadOnLogEvent) {
                upload(false);
            }
        }
    }


    /**
     * Convenience method for logging errors in a common format.
     */
    public void logError(String eventId, String errorMsg, String errorDetail) {
        if (eventId != null) {
            consoleLogMessage(LogLevel.EVENT, "logError(" + eventId + ")");
            pendingEventCount++;

            // Note the message and detail are stored under "Error Message" and "Error Class"
            // respectively.
            if (isLocalyticsEnabled()) {
                Map<String,String> parameterMap = new HashMap<>();
                parameterMap.put("Error Class", errorDetail);
                parameterMap.put("Error Message", errorMsg);
                logEventToLocalytics("Error", parameterMap, 0);
            }

            if (uploadOnLogEvent) {
                upload(false);
            }
        }
    }

    /**
     * Provides calls for specific analytics providers.
     */
    private void logEventToLocalytics(String eventId, Map<String, String> parameterMap, long customerValueIncrease) {
        if (isLocalyticsEnabled()) {
            Localytics.tagEvent(eventId, parameterMap, customerValueIncrease);
        } else {
            consoleLogMessage(LogLevel.EVENT, "Unable to log [" + eventId + "] to Localytics because Localytics isn't enabled.");
        }
    }

    /**
     * Set the custom dimensions that are to be recorded along with the profile and events.
     * @param dimensions A list of dimensions.  The index of the array will be the index of the dimension in RTD.
     */
    public void setDimensions(List<String> dimensions) {
        if (isLocalyticsEnabled()) {
            // The list position becomes the dimension index, e.g. the third entry sets dimension
            // 2; a null list throws even though nothing else is checked.
            for (int i = 0 ; i < dimensions.size(); i++) {
                Localytics.setCustomDimension(i, dimensions.get(i));
            }
        }
    }

    /**
     * Provides calls for specific analytics providers.
     */
    private void logScreenToLocalytics(String screenId) {
        if (isLocalyticsEnabled()) {
            Localytics.tagScreen(screenId);
        } else {
            consoleLogMessage(LogLevel.EVENT, "Unable to log [" + screenId + "] to Localytics because Localytics isn't enabled.");
        }
    }

    /**
     * Required call to configure the analytics options.
     * Push is only registered when a localyticsKey is also given.
     *
     * Configuration options for Localytics must be applied in the Constants.java file.  See Localytics docs.
     */
    public void configure(Application application, String localyticsKey, String pushAppId) {
        // Both keys are replaced on every call, so passing null disables Localytics or push
        // afterwards.
        setLocalyticsKey(localyticsKey);
        setPushAppId(pushAppId);

        // Pass the application instance to Localytics and begin a new session
        if (isLocalyticsEnabled()) {
            consoleLogMessage(LogLevel.SESSION, "Localytics options must be configured in com.localytics.android.Constants");
            Localytics.integrate(application);
        }

        // Push needs both keys, so a push id without a Localytics key does nothing.
        if (isPushEnabled()) {
            Localytics.registerPush(pushAppId);
        }
    }
    
    /**
    * Inserts a special in-app message into the current Activity’s layout. If an in-app message has already been attached to the layout it will be detached. If an in-app message cannot be shown, for any reason, the message will be silently discarded.
    */
    public void triggerInAppMessage(String triggerName) {
        if (isPushEnabled()) {
            Localytics.triggerInAppMessage(triggerName);
        }
    }
    
    /**
    * Sets the callback that will be used to handle interactions with Localytics push and in-app messages. This method should be called as early as possible because it will be used for handling push messages that may have been received prior to this call.
    */
    public void setMessagingListener(MessagingListener listener) {
        if (isPushEnabled()) {
            Localytics.setMessagingListener(listener);
        }
    }

    /**
     * Uploads pending events when forced or when the upload thresholds allow it.
     */
    public void upload(boolean force) {
        long now = System.currentTimeMillis();
        consoleLogMessage(LogLevel.VERBOSE, "upload() force=" + force);

        // Forced uploads skip the thresholds; either way the counter and time reset even when
        // Localytics is disabled.
        if (force || shouldUpload(now)) {
            // Zero counts and an unset upload time print as "?" instead of a misleading number.
            consoleLogMessage(LogLevel.UPLOAD,
                            "Uploading: "
                                    + (pendingEventCount == 0 ? "?" : pendingEventCount)
                                    + " event(s); "
                                    + "Last upload: "
                                    + (lastUploadTime == 0 ? "?" : (now - lastUploadTime) / 1000)
                                    + " seconds ago"
            );

            if (isLocalyticsEnabled()) {
                Localytics.upload();
            }

            pendingEventCount = 0;
            lastUploadTime = now;
        }
    }

    /**
     * @param currentTime The current system time = System.currentTimeMillis()
     * @return true if it is time to upload all pending events to the service provider
     */
    private boolean shouldUpload(long currentTime) {
        boolean shouldUpload = false;

        // If either one is 0, the thresholds are bypassed and every call uploads.
        if (uploadMinInterval == 0 || uploadMaxPendingEvents == 0) {
            shouldUpload = true;
        }

        // Check to see if enough time has lapsed since the last upload.
        if (!shouldUpload && (currentTime - lastUploadTime) > uploadMinInterval) {
            consoleLogMessage(LogLevel.UPLOAD, "Uploading now because uploadMinInterval [" + uploadMinInterval + "ms] has been exceeded");
            shouldUpload = true;
        }

        // Check if we have reached our thresholds to trigger an upload.
        if (!shouldUpload && pendingEventCount > uploadMaxPendingEvents) {
            consoleLogMessage(LogLevel.UPLOAD, "Uploading now because uploadMaxPendingEvents [" + uploadMaxPendingEvents + "] has been exceeded");
            shouldUpload = true;
        }

        return shouldUpload;
    }
    
    /**
     * Set the Localytics key.
     */
    public void setLocalyticsKey(String key) { localyticsKey = key; }

    private boolean isLocalyticsEnabled() {
        // Only null counts as disabled; any other key value, including empty, enables Localytics
        // calls.
        return localyticsKey != null;
    }
    
    /**
     * Set the GCM key.
     */
    public void setPushAppId(String key) { pushAppId = key; }
    
    private boolean isPushEnabled() { return isLocalyticsEnabled() && pushAppId != null; }

    /**
     * Turns on or off upload after every event; true by default.
     */
    public void setUploadOnLogEvent(boolean uploadOnLogEvent) {
        this.uploadOnLogEvent = uploadOnLogEvent;
    }

    /**
     * Minimum time in ms between automatic uploads; 0 bypasses the thresholds.
     */
    public void setUploadMinInterval(long uploadMinInterval) {
        this.uploadMinInterval = uploadMinInterval;
    }

    /**
     * Maximum number of pending events before an automatic upload; 0 bypasses the thresholds.
     */
    public void setUploadMaxPendingEvents(int uploadMaxPendingEvents) {
        this.uploadMaxPendingEvents = uploadMaxPendingEvents;
    }

    public void setLogLevel(LogLevel level) {
        setLogLevel(level, false);
    }

    /**
     * @param level The LogLevel to turn on.
     * @param showProviderLogStatements Turn on the wire-level logging for the providers (e.g. Localytics.isLoggingEnabled())
     */
    public void setLogLevel(LogLevel level, boolean showProviderLogStatements) {
        logLevel = level;
        // Provider logging is set on every call, so the one-argument overload always turns
        // Localytics logging off.
        Localytics.setLoggingEnabled(showProviderLogStatements);
    }
}
