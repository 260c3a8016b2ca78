/*
 * Hosts the YouTube player for the current item of MediaPlaylistManager. onActivityCreated calls
 * load, which replaces the child player fragment and starts its initialisation with the API key
 * read from metadata. The player library then calls back onInitializationSuccess or
 * onInitializationFailure. On success the player is handed to MediaPlaylistManager, which holds it
 * until onDestroyView clears it. On failure the error view is shown and the attempt is recorded in
 * Prefs.
 */
package org.valnoria.media.ui.mobile.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

import javax.inject.Inject;

import org.valnoria.media.App;
import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.catalog.itemquery.ItemQuery;
import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;
import org.valnoria.media.manager.MediaPlaylistManager;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.util.Analytics;
import org.valnoria.media.util.MediaPlaylistItem;
import org.valnoria.mobile.log.LdsLogger;
import org.valnoria.mobile.metadata.MetaData;

import pocketbus.Bus;

/**
 * Plays the current playlist item through the YouTube player. When the player can't be had (the
 * YouTube service is missing) the screen says so.
 */
public class YouTubeFragment extends Fragment implements YouTubePlayer.OnInitializedListener {

    /**
     * Tag for this class's log lines.
     */
    private static final String TAG = App.createTag(YouTubeFragment.class);

    @Inject MetaData metaData;
    @Inject Prefs prefs;
    @Inject Bus bus;
    @Inject LdsLogger log;
    @Inject Analytics analytics;
    @Inject ItemQueryManager itemQueryManager;
    @Inject MediaPlaylistManager mediaPlaylistManager;

    /**
     * Hidden by load and shown by onInitializationFailure.
     */
    private View errorView;

    public static YouTubeFragment newInstance() {
        return new YouTubeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.get().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_youtube, container, false);
        errorView = view.findViewById(R.id.youtube_error);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        load();
    }

    @Override
    public void onDestroyView() {
        // Clears the player from the manager before the view is torn down, so the manager does not
        // keep a player whose view is gone.
        mediaPlaylistManager.setYouTubePlayer(null);
        super.onDestroyView();
    }

    /**
     * Puts a new player in place and starts it (also after the user recovered the YouTube service).
     */
    public void load() {
        // Hides an error left by an earlier failed attempt before retrying.
        errorView.setVisibility(View.GONE);
        YouTubePlayerSupportFragment playerFragment = YouTubePlayerSupportFragment.newInstance();
        // commitNow attaches the new player fragment immediately, before initialize is called on
        // it; any earlier player fragment in the container is replaced.
        getChildFragmentManager().beginTransaction().replace(R.id.youtube_container, playerFragment).commitNow();
        // This fragment receives the callback that reports success or failure of the
        // initialisation.
        playerFragment.initialize(metaData.getString(Prefs.YOUTUBE_API_KEY), this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // Handed to the manager even when nothing is loaded below, so the manager can use the
        // player later.
        mediaPlaylistManager.setYouTubePlayer(player);
        MediaPlaylistItem item = mediaPlaylistManager.getCurrentItem();
        // Nothing is loaded when the playlist has no current item, or when the player was restored
        // and already carries its previous state.
        if (item == null || wasRestored) {
            return;
        }
        player.loadVideo(item.getYoutubeId());
        ItemQuery itemQuery = itemQueryManager.findById(item.getLanguageId(), item.getId());
        if (itemQuery != null) {
            // Playback start is reported at position 0, and a null duration is reported as 0.
            analytics.postVideoPlaybackStarted(itemQuery, 0, itemQuery.getDuration() != null ? itemQuery.getDuration() : 0);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        log.e(TAG, "YouTube player unavailable: " + result);
        // Records in Prefs that getting YouTube was tried.
        prefs.setTriedToGetYouTube(true);
        errorView.setVisibility(View.VISIBLE);
    }
}
