// Stand-in for the YouTube Android Player API (a service that is not rebuilt here): the outcomes
// the app compares against.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS(false),
    SERVICE_MISSING(true);

    private final boolean userRecoverable;

    YouTubeInitializationResult(boolean userRecoverable) {
        this.userRecoverable = userRecoverable;
    }

    public boolean isUserRecoverableError() {
        return userRecoverable;
    }
}
