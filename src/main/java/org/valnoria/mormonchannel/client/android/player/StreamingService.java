/*
 * Android service that owns the active StreamingMedia player and exposes it to clients through an
 * IStreamingService binder. changeSource() builds each player. It stores the bundle, stops the old
 * player, and picks StreamingMediaPlayer for radio when the buffered setting is on, or
 * InternalMediaPlayer otherwise, then registers the player with the shared manager and starts it.
 * Pausing schedules a check 60 seconds later that stops playback only if nothing is playing by
 * then; play, restart, stop and destroy cancel that check. A phone-state listener pauses playback
 * during calls and resumes it afterwards. A tracked item id is reported through a statistics stop
 * when playback stops or the id changes.
 */
package org.valnoria.mormonchannel.client.android.player;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import org.valnoria.mormonchannel.client.android.Settings;
import org.valnoria.mormonchannel.client.android.stats.StatisticsFindAndStop;

public class StreamingService extends Service {
	protected StreamingMedia player;
	/**
	 * Singleton shared with other components; changeSource() registers each new player with it.
	 */
	protected StreamingMediaManager manager = StreamingMediaManager.getInstance();
	public static final String TYPE = "type";
	/**
	 * Values compared against the STREAM_TYPE extra; of these, only STREAM_TYPE_RADIO changes
	 * which player is built in this service.
	 */
	public static final int STREAM_TYPE_CONFERENCES = 1;
	public static final int STREAM_TYPE_MAGAZINES = 2;
	public static final int STREAM_TYPE_RADIO = 4;
	public static final int STREAM_TYPE_PROGRAMS = 6;
	public static final int STREAM_TYPE_SCRIPTURES = 8;
	public static final int STREAM_TYPE_VIDEO = 9;
	/**
	 * Keys of the bundle given to changeSource() and setServiceBundle(); MEDIA_URL must be present
	 * for changeSource() to act.
	 */
	public static final String MEDIA_URL = "mediaUrl";
	protected Notifier notifier;
	public static final String TITLE = "title";
	public static final String ITEM_TO_PLAY = "itemToPlay";
	public static final String TIER_TITLE = "tierTitle";
	public static final String RESPONSE = "response";
	public static final String BUNDLE = "bundle";
	public static final String CHANGE_SOURCE = "changeSource";
	public static final String STREAM_TYPE = "streamType";
	public static final String PLAY_INDEX = "playIndex";
	public static final String NEW_PLAYING_STATE = "newPlayingState"; 
	protected Bundle bundle;
	protected Handler handler;
	private PhoneStateListener listener;
	private TelephonyManager telephonyManager;
	private boolean isPausedByPhone = false;
	protected Integer itemId;
	private Runnable mediaPlayerAsyncStop = new MediaPlayerAsyncStop();
	/**
	 * Delay in milliseconds (60000) between a pause and the check by mediaPlayerAsyncStop.
	 */
	private int mediaStopTime = 60 * 1000;
	
	private final IStreamingService.Stub binder = new IStreamingService.Stub() {

		@Override
		public String getCurrentStreamUrl() {
			return bundle == null ? null : bundle.getString(MEDIA_URL);
		}

		@Override
		public int getCurrentStreamType() {
			// With no bundle, type 0 is reported; a bundle without STREAM_TYPE reports
			// STREAM_TYPE_CONFERENCES.
			return bundle == null ? 0 : bundle.getInt(STREAM_TYPE, STREAM_TYPE_CONFERENCES); 
		}

		@Override
		public String getCurrentStreamTitle() {
			return bundle == null ? null : bundle.getString(TITLE);
		}

		@Override
		public Bundle getServiceBundle() {
			return bundle;
		}

		@Override
		public void setServiceBundle(Bundle b) {
			setBundle(b);
		}

		@Override
		public boolean playing() {
			return player == null ? false : player.playing();
		}
		
		@Override
		public boolean isBuffering() throws RemoteException {
			// With no player, buffering is reported, which matches the default
			// StreamingServiceConnection returns when unbound.
			return player == null ? true : player.isBuffering();
		}

		@Override
		public void restart() {
			if(player != null) player.restart();
			handler.removeCallbacks(mediaPlayerAsyncStop);
		}

		@Override
		public void play() {
			if(player != null) player.play();
			notifier.createOngoingNotification(bundle);
			handler.removeCallbacks(mediaPlayerAsyncStop);
		}

		@Override
		public void pause() {
			if(player != null) player.pause();
			notifier.removeOngoingNotification();
			handler.removeCallbacks(mediaPlayerAsyncStop);
			// Removing first keeps only one delayed check pending, so the 60 seconds count from
			// the latest pause.
			handler.postDelayed(mediaPlayerAsyncStop, mediaStopTime);
		}

		@Override
		public void stop() {
			if(player != null) player.stop();
			notifier.removeOngoingNotification();
			statisticsStop();
			handler.removeCallbacks(mediaPlayerAsyncStop);
		}

		@Override
		public void changeSource(Bundle b) throws RemoteException {
			// A request without a media URL is ignored, leaving the current player, bundle and
			// notification as they are.
			if(b != null && b.get(MEDIA_URL) != null) {
				setBundle(b);

				int type = b.getInt(STREAM_TYPE, STREAM_TYPE_CONFERENCES);
				String source = b.getString(MEDIA_URL);
				// Stopping here shuts down the previous player and also sends any pending
				// statistics stop before the new source starts.
				this.stop();
				boolean useBuffer = Settings.useBufferedRadioPlayer(StreamingService.this);
				if(type == StreamingService.STREAM_TYPE_RADIO && useBuffer) {
					player = new StreamingMediaPlayer(getBaseContext(), source);
				} else {
					player = new InternalMediaPlayer(getBaseContext(), source);
				}
				manager.setStreamingMedia(player);
				player.start();
			
				// Removing first replaces any notification built from the previous bundle.
				notifier.removeOngoingNotification();
				notifier.createOngoingNotification(b);
			}
		}

		@Override
		public void setTrackingId(int itemId) {
			// The previous item gets its statistics stop before the new id replaces it.
			statisticsStop();
			StreamingService.this.itemId = itemId;
		}
		
		private void statisticsStop() {
			if(itemId != null) {
				StatisticsFindAndStop statStop = new StatisticsFindAndStop();
				// itemId is cleared afterwards, so a later stop does not report the same item
				// again.
				statStop.execute(new Integer[] {itemId});
				itemId = null;
			}
		}

		@Override
		public boolean shouldRestartRadio() throws RemoteException {
			boolean doRestart = false;
			if (player != null) {
				boolean useBufferedRadioPlayer = getSharedPreferences("MCAA", Context.MODE_PRIVATE).getBoolean("bufferRadioStreamKey", false);
				// Reads the key that initializeSettings() seeds and returns true when the running
				// player's kind no longer matches it, for example when the setting is on but an
				// InternalMediaPlayer is active.
				doRestart = useBufferedRadioPlayer != (player instanceof StreamingMediaPlayer);
			}
			return doRestart;
			
		}
	};
	
	private void createTelephoneListener() {
		telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		listener = new PhoneStateListener() {
			@Override
			public void onCallStateChanged(int state, String incomingNumber) {
				switch(state) {
					case TelephonyManager.CALL_STATE_IDLE:
						// Resumes only when this listener did the pausing, so a pause the user
						// made before the call is kept.
						if(isPausedByPhone && player != null) {
							player.play(); 
						}
						isPausedByPhone = false;
						break;   
					case TelephonyManager.CALL_STATE_OFFHOOK: 
					case TelephonyManager.CALL_STATE_RINGING:
						// Only a playing player is paused and marked, so ringing followed by
						// off-hook in one call pauses once and leaves the flag set.
						if(player != null && player.playing()) {
							player.pause(); 
							isPausedByPhone = true;
						}
						break;   
				}
			}
		};
        telephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
	}
	
	private void removeTelephoneListener(){
	    telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE);
		
	}
	
	@Override
	public void onCreate() {
		notifier = new Notifier(this);
		handler = new Handler();
		createTelephoneListener();
		initializeSettings();
	}
	
	@Override
	public void onDestroy() {
		removeTelephoneListener();
		// The pending delayed check is cancelled before teardown so it does not fire after
		// destruction.
		handler.removeCallbacks(mediaPlayerAsyncStop);
		if(player != null) player.stop();
		notifier.removeOngoingNotification();
		super.onDestroy();
	}

    @Override
    public IBinder onBind(Intent t) {
        return binder;
    }
    
    public void setBundle(Bundle b) {
    	this.bundle = b;
    }
    
    private void initializeSettings() {
    	SharedPreferences prefs = getSharedPreferences("MCAA", Context.MODE_PRIVATE);
    	// Certain devices default to the buffered radio player
    	if(!prefs.contains("bufferRadioStreamKey")) {
	    	if("ADR6300".equalsIgnoreCase(Build.MODEL) || Build.VERSION.RELEASE.equals("1.5")) {
		    	SharedPreferences.Editor editor = prefs.edit();
		    	editor.putBoolean("bufferRadioStreamKey", true);
		    	editor.commit();
	    	}
    	}
    }
    
    private class MediaPlayerAsyncStop implements Runnable {

		@Override
		public void run() {
			try{
				// Goes through the binder, so a stop here also removes the notification and sends
				// the statistics stop; a player resumed within the delay keeps running.
				if(!binder.playing()) {
					binder.stop();
				}
			} catch(RemoteException e) {
				Log.e("StreamingService", "AsyncStop failed", e);
			}
		}
    	
    }
}
