package org.valnoria.media.ui.tv.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;

import com.devbrackets.android.playlistcore.listener.PlaylistListener;
import com.devbrackets.android.playlistcore.service.PlaylistServiceCore;

import javax.inject.Inject;

import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.event.NetworkUnavailableEvent;
import org.valnoria.media.manager.MediaPlaylistManager;
import org.valnoria.media.ui.tv.dialog.TvNetworkUnavailableDialog;
import org.valnoria.media.ui.tv.fragment.TvAudioPlayerFragment;
import org.valnoria.media.ui.tv.fragment.TvVideoPlayerFragment;
import org.valnoria.media.util.MediaPlaylistItem;

import pocketbus.Bus;
import pocketbus.Subscribe;

/**
 * TV playback screen: shows the video player for video items and the audio player for the rest,
 * switching when the playlist moves to an item of the other kind. Playback stops when the screen
 * is closed.
 */
public class TvAVPlayerActivity extends FragmentActivity implements PlaylistListener<MediaPlaylistItem> {

    @Inject Bus bus;
    @Inject MediaPlaylistManager mediaPlaylistManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_av_player);
        // Injection runs after setContentView. Nothing before this line may use bus or
        // mediaPlaylistManager.
        Injector.get().inject(this);

        // Keeps the screen on the whole time this activity is shown, even while paused or between
        // items.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Events and item changes that arrive while paused are missed. The showPlayerFor call
        // below catches up on the current item.
        bus.register(this);
        mediaPlaylistManager.registerPlaylistListener(this);
        // The item may not be there yet (playback is started just before this screen); the
        // player is then chosen when the item arrives.
        showPlayerFor(mediaPlaylistManager.getCurrentItem());
    }

    @Override
    protected void onPause() {
        bus.unregister(this);
        mediaPlaylistManager.unRegisterPlaylistListener(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback continues while paused and stops only once the activity is destroyed.
        mediaPlaylistManager.invokeStop();
    }

    @Override
    public boolean onPlaylistItemChanged(@Nullable MediaPlaylistItem currentItem, boolean hasNext, boolean hasPrevious) {
        showPlayerFor(currentItem);
        return false;
    }

    @Override
    public boolean onPlaybackStateChanged(@NonNull PlaylistServiceCore.PlaybackState playbackState) {
        return false;
    }

    @Subscribe
    public void onNetworkUnavailableEvent(NetworkUnavailableEvent event) {
        // Every event shows a new dialog. OK finishes the activity, and onDestroy then stops
        // playback.
        TvNetworkUnavailableDialog dialog = TvNetworkUnavailableDialog.Companion.newInstance();
        dialog.setOnOkClickListener(new TvNetworkUnavailableDialog.OnOkClickListener() {
            @Override
            public void onOkClick() {
                finish();
            }
        });
        dialog.show(getSupportFragmentManager(), TvNetworkUnavailableDialog.Companion.getTAG());
    }

    /**
     * Replaces the player only when the item needs the other kind; the one showing keeps playing.
     */
    private void showPlayerFor(@Nullable MediaPlaylistItem item) {
        if (item == null) {
            return;
        }
        // Every type other than VIDEO, including unknown ones, gets the audio player.
        boolean video = item.getMediaType() == MediaPlaylistManager.VIDEO;
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.tv_player_container);
        if (video ? current instanceof TvVideoPlayerFragment : current instanceof TvAudioPlayerFragment) {
            return;
        }
        // The live-stream flag comes from the item the player is created for. A later item of the
        // same kind keeps the existing fragment and its flag.
        Fragment player = video
                ? TvVideoPlayerFragment.Companion.newInstance(item.isVideoLiveStream())
                : TvAudioPlayerFragment.Companion.newInstance(item.isAudioLiveStream());
        // commit() throws if state is already saved. It is only called from onResume, or from the
        // listener, which is registered only between onResume and onPause.
        getSupportFragmentManager().beginTransaction().replace(R.id.tv_player_container, player).commit();
    }
}
