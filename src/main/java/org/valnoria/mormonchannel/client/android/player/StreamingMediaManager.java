/*
 * Holds, as a process-wide singleton, the current StreamingMedia and the registered player
 * activity, and forwards controls to them. Setting a new media stops the previous one, so only one
 * streams at a time. Dialog and display calls are posted to the activity's UI thread, and each
 * call does nothing while the reference it needs is null.
 */
package org.valnoria.mormonchannel.client.android.player;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.Serializable;

public final class StreamingMediaManager implements Serializable {
  private static final long serialVersionUID = 1980485561126682790L;
  
  /**
   * Created eagerly; the constructor is protected, so callers use getInstance.
   */
  private static final StreamingMediaManager singleton = new StreamingMediaManager();
  
  protected StreamingMedia mStreamingMedia = null;
  protected PlayerActivityInterface mPlayerActivity = null;
  
  protected StreamingMediaManager() {
  }
  
  public static StreamingMediaManager getInstance() {
  	return singleton;
  }
  
  public MediaPlayer getMediaPlayer() {
  	return ((mStreamingMedia == null) ? null : mStreamingMedia.getMediaPlayer());
  }
  
  public void stopStreamingMedia() {
    if(mStreamingMedia != null) {
      mStreamingMedia.stop();
    }
  }
  
  public void pauseStreamingMedia() {
    if(mStreamingMedia != null) {
      mStreamingMedia.pause();
    }
  }
  
  public void setStreamingMedia(StreamingMedia sm) {
    // Registering the same instance again does not stop it, so InternalMediaPlayer.start can
    // re-register itself on every start.
    if(mStreamingMedia != null && mStreamingMedia != sm) {
      mStreamingMedia.stop();
    }
    
    mStreamingMedia = sm;
  }
  
  public void setPlayerDisplay(final SurfaceHolder sh) {
    if(mStreamingMedia != null && mPlayerActivity != null) {
      
      if(sh != null) Log.d("StreamingMediaManager", "Setting Player Display: " + sh.toString());
      
      // The Runnable reads mStreamingMedia when it runs, not when it is posted, so a swap in
      // between sends the surface to the new media.
      mPlayerActivity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          mStreamingMedia.setPlayerDisplay(sh);
        }
      });
    }
  }
  
  public void setPlayerActivity(PlayerActivityInterface pl) {
    mPlayerActivity = pl;
  }
  
  public PlayerActivityInterface getPlayerActivity() {
  	return mPlayerActivity;
  }
  
  public Boolean isVideoPlayer() {
  	// With no activity registered, playback is treated as audio.
  	return ((mPlayerActivity == null) ? Boolean.FALSE : mPlayerActivity.isVideoPlayer());
  }
  
  public void surfaceReady() {
    if (mStreamingMedia != null) {
      mStreamingMedia.surfaceReady();
    }
  }
  
  public void displayLoadingDialog() {
  	if(mPlayerActivity != null) {
  		// Posted through runOnUiThread, so the dialog is touched on the UI thread whichever thread
  		// calls this.
  		mPlayerActivity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
      		mPlayerActivity.displayLoadingDialog();
        }
      });
  	}
  }
  
  public void dismissLoadingDialog() {
  	if(mPlayerActivity != null) {
  		mPlayerActivity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
      		mPlayerActivity.dismissLoadingDialog();
        }
      });
  	}
  }
}
