/*
 * Keeps a SeekBar in step with the MediaPlayer of a StreamingMediaManager by re-posting itself on
 * a Handler every 200 ms. Each run() copies duration and position into the bar and attaches a
 * buffering listener, which draws the buffered share as secondary progress. A shared hold flag is
 * set while the user drags the bar and cleared when the drag ends or a seek completes. While it is
 * set, neither run() nor the buffering listener overwrites the bar. Seeks made by the user are
 * capped at the buffered point.
 */
package org.valnoria.mormonchannel.client.android.player;

import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

public class StreamingScrubberUpdater implements Runnable {
	private static final long INTERVAL = 200;

	private final SeekBar scrubber;
	private final Handler handler;
	private boolean bufferListenerAttached;
	private final StreamingMediaManager mediaMgr;
	private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener;
	private MediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener;
	private MediaPlayer.OnSeekCompleteListener onSeekCompleteListener;
	protected int bufferPercent;
	protected int mediaMax;
	/**
	 * A one-element array, so that the anonymous listeners and this object read and write the same
	 * flag.
	 */
	private final boolean[] hold;
	
	public StreamingScrubberUpdater(final Handler handler, final StreamingMediaManager mediaMgr, final SeekBar scrubber) {
		this.handler = handler;
		this.mediaMgr = mediaMgr;
		this.scrubber = scrubber;
		this.hold = new boolean[] {false};
		onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				// Pending runs are removed while dragging so run() does not push the playback
				// position under the user's finger; onStopTrackingTouch posts it again.
				handler.removeCallbacks(StreamingScrubberUpdater.this);
				setHold(true);
			}
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				setHold(false);
				handler.post(StreamingScrubberUpdater.this);
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if(fromUser) {
					MediaPlayer mp = mediaMgr.getMediaPlayer();
					if(mp != null) {
						// Seeking is limited to the part that is already buffered
						int bufferPoint = (int)Math.floor((bufferPercent/100.0) * mediaMax);
						// For example, with bufferPercent 40 and mediaMax 300000 the limit is
						// 120000, so a drag to 200000 seeks to 120000; before any buffering update
						// bufferPercent is 0, so every seek goes to 0.
						int scrubberPoint = Math.min(progress, bufferPoint);
						mp.seekTo(scrubberPoint);
						// The seek-complete listener is set on the player at each user seek; when
						// the seek finishes it clears hold and posts run() again.
						mp.setOnSeekCompleteListener(onSeekCompleteListener);
					}
				}
			}
		};
		scrubber.setOnSeekBarChangeListener(onSeekBarChangeListener);
		
		onBufferingUpdateListener = new MediaPlayer.OnBufferingUpdateListener() {
			
			@Override
			public void onBufferingUpdate(MediaPlayer mp, int percent) {
				if(!isHeld()) {
					bufferPercent = percent;
					// Uses the same percent-to-milliseconds conversion as the seek limit, with
					// mediaMax taken from the last run(); mediaMax is 0 before the first run, so
					// secondary progress stays 0 until then.
					scrubber.setSecondaryProgress((int)((percent/100.0) * mediaMax));
					scrubber.requestLayout();
				}
			}
		};
		
		onSeekCompleteListener = new MediaPlayer.OnSeekCompleteListener() {
			@Override
			public void onSeekComplete(MediaPlayer mp) {
				setHold(false);
				handler.post(StreamingScrubberUpdater.this);
			}
		};
	}
	
	@Override
	public void run() {
		MediaPlayer mp = mediaMgr.getMediaPlayer();
		if(mp != null) { 
			if(!bufferListenerAttached) mp.setOnBufferingUpdateListener(onBufferingUpdateListener);
			if(!isHeld()) {
				// An exception from querying the player is logged and that update is skipped, but
				// the repost below still happens.
				try {
					int duration = mp.getDuration();
					int pos = mp.getCurrentPosition();
					scrubber.setVisibility(View.VISIBLE);
					scrubber.setMax(duration);
					mediaMax = duration;
					scrubber.setProgress(pos);
					scrubber.requestLayout();
				} catch(Exception e) {
					Log.e("StreamingScrubberUpdater", ""+e.getMessage());
				}
			}
		}
		// Removing before posting leaves only one pending run, even though the listeners also post
		// this object.
		handler.removeCallbacks(this);
		handler.postDelayed(this, INTERVAL);
	}

	public boolean isHeld() {
		return hold[0];
	}

	public void setHold(boolean val) {
		hold[0] = val;
	}
}
