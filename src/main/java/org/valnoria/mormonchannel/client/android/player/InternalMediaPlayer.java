package org.valnoria.mormonchannel.client.android.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaPlayer.OnVideoSizeChangedListener;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Plays source directly through MediaPlayer. Audio playback starts once prepareAsync finishes. For
 * video, start() is called again from surfaceReady once the display surface exists.
 */
public class InternalMediaPlayer implements StreamingMedia, 
                                            OnPreparedListener, 
                                            OnVideoSizeChangedListener,
                                            OnCompletionListener,
                                            OnErrorListener {
  private static final String TAG = "InternalMediaPlayer";

  private static final long serialVersionUID = 4920668462628031041L;
  
  /** Playable resource */
  protected String source;
  protected Context context;
  protected MediaPlayer player;
  
  private Boolean mIsVideoSizeKnown = false;
  private Boolean mIsMediaReadyToBePlayed = false;
  private Integer mVideoWidth = 0;
  private Integer mVideoHeight = 0;
  
  private boolean hasStarted = false;
  
  
  public InternalMediaPlayer(Context context, String source) {
    this.source = source;
    this.context = context;
  }
  
  /**
   * @return the playable source
   */
  @Override
  public String getSource() {
	  return source;
  }
  
  @Override
  public void pause() {
    if(player != null) {
      if(player.isPlaying()) {
        player.pause();
      } else {
        stop();
      }
    }
  }
  
  @Override
  public void play() {
    if(player != null && !player.isPlaying()) {
      startMediaPlayback();
    } 
  }
  
  @Override
  public boolean playing() {
    // False when there is no player, which also covers the time after stop().
    return (player != null && player.isPlaying() ? true : false);
  }
  
  @Override
  public boolean isBuffering() {
  	//We are considered to still be buffering if there is a player and the StreamingMediaManager hasn't 
  	//indicated that the media is ready to be played
  	return (player != null && !mIsMediaReadyToBePlayed ? true : false);
  }
  
  @Override
  public void restart() {
	  // stop() sets player to null, so start() builds a new MediaPlayer.
	  stop();
	  start();
  }
  
  @Override
  public void stop() {
    if (player != null) {
      player.pause();
      player.stop();
      player.reset();
      player.release();
    
      player = null;
    }
    
    doCleanUp();
  }
  
  @Override
  public void start() {
    if(player == null) player = new MediaPlayer();
    // A reused player that is still playing must be reset before setDataSource can be called
    // again.
    if(player.isPlaying()) player.reset();
    
    StreamingMediaManager manager = StreamingMediaManager.getInstance();
    
    // Registering with the manager stops any different media that was playing before.
    manager.setStreamingMedia(this);
    manager.displayLoadingDialog();
    
 // If it is a video player, we'll skip here and wait one the Video is ready to play to start the player.
    if(!manager.isVideoPlayer()) {
      try {
        // Clears the ready flag so that isBuffering reports true until onPrepared fires.
        doCleanUp();
        player.setOnPreparedListener(this);
        player.setOnVideoSizeChangedListener(this);
        player.setOnErrorListener(this);
        player.setOnCompletionListener(this);
        player.setDataSource(source);
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.prepareAsync(); // prepare async to not block main thread
      } catch (IllegalStateException e) {
        Log.e(toString(), e.getMessage(), e);
        abandonPlayer(manager);
      } catch (IOException e) {
        Log.e(toString(), e.getMessage(), e);
        abandonPlayer(manager);
      }
    }
  }
  
  @Override
  public MediaPlayer getMediaPlayer() {
  	return player;  
  }
  
  public void setPlayerDisplay(SurfaceHolder sh) {
    if(player != null) player.setDisplay(sh);
  }
  
  public void surfaceReady() {
  	start();
  }
  
  @Override
  public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
  	Log.v(TAG, "onVideoSizeChanged called");
  	
  	// some times OnVideoSizeChanged is sent several times with 0 and then the final values
  	// not sure why, this work around just to ignore the 0 values and prevent the screen going
  	// black and then showing the video again only when the true values are sent
  	if(width != 0 && height != 0) {
	    mIsVideoSizeKnown = true;
	    mVideoWidth = width;
	    mVideoHeight = height;
  	}
  }
  
  /** Called when the media file is ready for playback. */
  @Override
  public void onPrepared(MediaPlayer mp) {
  	Log.d(TAG, "onPrepared called");
  	
    mIsMediaReadyToBePlayed = true;
    // player may already be null if stop() ran while preparation was in progress.
    if(player != null) startMediaPlayback();
  }
  
  private void doCleanUp() {
  	mVideoWidth = 0;
    mVideoHeight = 0;
  	mIsMediaReadyToBePlayed = false;
  	mIsVideoSizeKnown = false;
  }

  private void abandonPlayer(StreamingMediaManager manager) {
    player.release();
    player = null;
    manager.dismissLoadingDialog();
  }

  private void startMediaPlayback() {
  	StreamingMediaManager manager = StreamingMediaManager.getInstance();
    // Both play() and onPrepared come through here. Before preparation finishes this does nothing,
    // so play() during buffering has no effect.
    if (mIsMediaReadyToBePlayed && !manager.isVideoPlayer()) {
      Log.v(TAG, "StartAudioPlayback");
      manager.dismissLoadingDialog();
      hasStarted = true;
      player.start();
    }
  }
  
  @Override
  public boolean onError(MediaPlayer mp, int what, int extra) {
    // Returning false lets MediaPlayer go on to call onCompletion after an error.
    return false;
  }
  
  @Override
  public void onCompletion(MediaPlayer mp) {
  }
}
