/*
 * Plays video from the shared playlist manager on a TV screen, with media controls that lose their
 * seek buttons for live streams. Once the activity exists, the fragment binds its arguments, sets
 * up the controls and starts playback. onStart registers the fragment as media and playlist
 * listener and hands over the video view, and onStop undoes this. onPause and onResume pause and
 * resume only a video that was actually playing, and the controls reach the manager only while the
 * fragment is resumed. A playback error shows a blocking dialog for live streams and an error text
 * for other items.
 */
package org.valnoria.media.ui.tv.fragment

import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.devbrackets.android.exomedia.ui.widget.EMVideoView
import com.devbrackets.android.playlistcore.listener.PlaylistListener
import com.devbrackets.android.playlistcore.service.PlaylistServiceCore

import javax.inject.Inject

import org.valnoria.media.R
import org.valnoria.media.dagger.Injector
import org.valnoria.media.manager.MediaPlaylistManager
import org.valnoria.media.ui.tv.dialog.TvMessageDialog
import org.valnoria.media.ui.tv.widget.TvMediaControls
import org.valnoria.media.util.ImageUtil
import org.valnoria.media.util.MediaPlaylistItem

import pocketknife.BindArgument
import pocketknife.PocketKnife

class TvVideoPlayerFragment : Fragment(), MediaPlaylistManager.MediaListener, PlaylistListener<MediaPlaylistItem> {

  companion object {
    const val ARG_LIVE_STREAM = "ARG_LIVE_STREAM"

    /**
     * Stores the flag under the key the bundle adapter requires; a fragment built without it
     * throws when its arguments are bound in onActivityCreated.
     */
    fun newInstance(isLiveStream: Boolean): TvVideoPlayerFragment {
      return TvVideoPlayerFragment().apply {
        arguments = Bundle().apply { putBoolean(ARG_LIVE_STREAM, isLiveStream) }
      }
    }
  }

  @Inject
  lateinit var mediaPlaylistManager: MediaPlaylistManager
  @Inject
  lateinit var imageUtil: ImageUtil

  @BindArgument(ARG_LIVE_STREAM)
  var liveStream: Boolean = false

  /**
   * True only when onPause paused a video that was playing, so onResume does not start a video
   * that was already paused.
   */
  private var pausedInOnPause: Boolean = false
  private lateinit var glideRequestManager: RequestManager

  /**
   * Injection runs at construction, so the injected fields are set before any lifecycle callback.
   */
  init {
    Injector.get().inject(this)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.fragment_tv_video_player, container, false)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // Must come before the controls are configured, because liveStream stays false until it is
    // bound.
    PocketKnife.bindArguments(this)

    glideRequestManager = Glide.with(this)

    videoControls.apply {
      isEnabled = true
      // For a live stream, fast-forward and rewind are both disabled and removed; otherwise both
      // are enabled and kept.
      setFastForwardButtonEnabled(!liveStream)
      setFastForwardButtonRemoved(liveStream)
      setRewindButtonEnabled(!liveStream)
      setRewindButtonRemoved(liveStream)
    }

    startPlayback()
  }

  override fun onStart() {
    super.onStart()
    mediaPlaylistManager.apply {
      registerMediaListener(this@TvVideoPlayerFragment)
      registerPlaylistListener(this@TvVideoPlayerFragment)
      // The view is attached here and detached in onStop, so the manager drives it only between
      // onStart and onStop.
      setVideoView(this@TvVideoPlayerFragment.videoView)
    }
  }

  override fun onResume() {
    super.onResume()

    // Set here and cleared in onPause, so the controls act on the manager only while the fragment
    // is resumed.
    videoControls.mediaPlaylistManager = mediaPlaylistManager

    //Checks if the player was paused and resumes it (only called after the pause in onPause)
    if (pausedInOnPause && !videoView.isPlaying) {
      videoView.start()
    }
  }

  override fun onPause() {
    // Recorded before pausing; if the video was not playing, the flag is false and onResume leaves
    // it stopped.
    pausedInOnPause = videoView.isPlaying
    if (pausedInOnPause) videoView.pause()
    videoControls.mediaPlaylistManager = null

    super.onPause()
  }

  override fun onStop() {
    mediaPlaylistManager.apply {
      setVideoView(null)
      unRegisterPlaylistListener(this@TvVideoPlayerFragment)
      unregisterMediaListener(this@TvVideoPlayerFragment)
    }
    super.onStop()
  }

  override fun onPrepared() {
    // Starts playback once the player is prepared, but only for video items; other media types are
    // not started here.
    mediaPlaylistManager.currentItemChange?.currentItem?.let { currentItem ->
      if (currentItem.mediaType == MediaPlaylistManager.VIDEO) {
        videoView.start()
      }
    }
  }

  override fun onCompletion() {}

  // The service readies the video player for a new item; the screen loads it, its download first.
  override fun onPlaylistItemChanged(currentItem: MediaPlaylistItem?, hasNext: Boolean, hasPrevious: Boolean): Boolean {
    if (currentItem?.mediaType == MediaPlaylistManager.VIDEO) {
      // Null and non-video items set no URI, so the view keeps its previous source.
      videoView.setVideoURI(Uri.parse(if (mediaPlaylistManager.isDownloaded(currentItem)) currentItem.downloadedMediaUri else currentItem.mediaUrl))
    }
    return false
  }

  override fun onPlaybackStateChanged(playbackState: PlaylistServiceCore.PlaybackState): Boolean = false

  override fun onError(): Boolean {
    // For a live stream, a non-cancelable dialog is shown, and its OK button finishes the
    // activity; nothing is shown if there is no fragment manager.
    if (mediaPlaylistManager.currentItem?.isVideoLiveStream == true) {
      TvMessageDialog.Builder(R.string.video_stream_unavailable_dialog_message).apply {
        setPositiveButton(R.string.ok)
        build().apply {
          isCancelable = false
          onPositiveButtonListener = {
            this@TvVideoPlayerFragment.activity?.finish()
          }
          this@TvVideoPlayerFragment.fragmentManager?.let { show(it, null) }
        }
      }
    } else {
      // For other items, playback stops and the error text is shown.
      videoView.stopPlayback()
      errorTextView.visibility = View.VISIBLE
    }

    return false
  }

  /**
   * Looked up on each access and throws if there is no view, so use it only while the fragment's
   * view exists.
   */
  private val videoView: EMVideoView
    get() = view!!.findViewById(R.id.videoView)

  private val videoControls: TvMediaControls
    get() {
      // Reuses the view's controls if they are TvMediaControls; otherwise it creates a new
      // instance and installs it on the view.
      var videoControls = videoView.videoControls
      if (videoControls == null || videoControls !is TvMediaControls) {
        videoControls = TvMediaControls(context)
        videoView.setControls(videoControls)
      }
      return videoControls
    }

  private val errorTextView: TextView
    get() = view!!.findViewById(R.id.errorTextView)

  private fun startPlayback() {
    // Skipped when the manager has no current item.
    if (mediaPlaylistManager.currentItem != null) {
      mediaPlaylistManager.play(0, false)
    }
  }
}
