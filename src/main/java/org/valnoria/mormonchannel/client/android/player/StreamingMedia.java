/*
 * Contract for one playable stream under the manager: lifecycle calls, playing and buffering
 * state, the underlying MediaPlayer, and video surface hookup.
 */
package org.valnoria.mormonchannel.client.android.player;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import java.io.Serializable;

public interface StreamingMedia extends Serializable {
  public void play();
  public void pause();
  public void stop();
  public void start();
  public MediaPlayer getMediaPlayer();
  public boolean playing();
  public void setPlayerDisplay(SurfaceHolder sh);
  public void surfaceReady();
  public boolean isBuffering();
  public String getSource();
  public void restart();
}
