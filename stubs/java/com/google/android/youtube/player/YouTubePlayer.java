// Stand-in for the YouTube Android Player API (a service that is not rebuilt here): the player
// members the app calls; the stand-in never makes a player.
package com.google.android.youtube.player;

public interface YouTubePlayer {
    boolean isPlaying();

    void loadVideo(String videoId);

    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
