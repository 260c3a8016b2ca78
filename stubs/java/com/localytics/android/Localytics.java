// Stand-in for the Localytics SDK (a service that is not rebuilt here): the calls the app makes,
// recording nothing and sending nothing.
package com.localytics.android;

import android.app.Application;

import java.util.Map;

public class Localytics {
    public static void integrate(Application application) {
    }

    public static void tagEvent(String eventName, Map<String, String> attributes, long customerValueIncrease) {
    }

    public static void tagScreen(String screen) {
    }

    public static void setCustomDimension(int dimension, String value) {
    }

    public static void registerPush(String senderId) {
    }

    public static void triggerInAppMessage(String triggerName) {
    }

    public static void setMessagingListener(MessagingListener listener) {
    }

    public static void upload() {
    }

    public static void setLoggingEnabled(boolean enabled) {
    }
}
