/*
 * Base screen for the app's activities: it builds the shared options menu and bottom navigation
 * buttons, uses a streaming-service connection to play, pause and stop, and launches full-screen
 * video. onCreate sets up preferences, a call-state listener and the service binding, and
 * onDestroy tears them down, so the menu and playback methods rely on ssConn between those two
 * calls. Every screen is started for a result with one request code, and the exit result code is
 * passed back, so exiting one screen finishes each CommonActivity screen beneath it.
 */
package org.valnoria.mormonchannel.client.android.util;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PorterDuff.Mode;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.valnoria.mormonchannel.client.android.AudioActivity;
import org.valnoria.mormonchannel.client.android.R;
import org.valnoria.mormonchannel.client.android.Radio;
import org.valnoria.mormonchannel.client.android.Search;
import org.valnoria.mormonchannel.client.android.Settings;
import org.valnoria.mormonchannel.client.android.Videos;
import org.valnoria.mormonchannel.client.android.mcws.Commands;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Playable;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Video;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Video.VideoFormat;
import org.valnoria.mormonchannel.client.android.player.Notifier;
import org.valnoria.mormonchannel.client.android.player.StreamingMediaManager;
import org.valnoria.mormonchannel.client.android.player.StreamingServiceConnection;

public class CommonActivity extends Activity implements ServiceConnection {

	/**
	 * Request code for every screen this class starts; onActivityResult checks only the result
	 * code, never this one.
	 */
	protected static final int COMMON_ACTIVITY_REQUEST_CODE = 10;

	/**
	 * Menu item ids offset from Menu.FIRST; onCreateOptionsMenu adds only some of them, and
	 * selectMenuItem handles only those it adds.
	 */
	protected static final int MENU_RADIO = Menu.FIRST;
	protected static final int MENU_MAGAZINES = Menu.FIRST + 1;
	protected static final int MENU_CONFERENCES = Menu.FIRST + 3;
	protected static final int MENU_SCRIPTURES = Menu.FIRST + 2;
	protected static final int MENU_PLAYER = Menu.FIRST + 4;
	protected static final int MENU_VIDEOS = Menu.FIRST + 5;
	protected static final int MENU_SETTINGS = Menu.FIRST + 6;
	protected static final int MENU_SHARE = Menu.FIRST + 7;
	protected static final int MENU_RATE = Menu.FIRST + 8;
	protected static final int MENU_COMMENT = Menu.FIRST + 9;
	protected static final int MENU_FAVORITE = Menu.FIRST + 10;
	protected static final int MENU_AUDIO = Menu.FIRST + 11;
	protected static final int MENU_MUSIC = Menu.FIRST + 12;
	protected static final int MENU_SEARCH = Menu.FIRST + 13;
	protected static final int MENU_PAUSE_PLAY = Menu.FIRST + 14;
	protected static final int MENU_EXIT = Menu.FIRST + 15;

	/**
	 * Result code a screen sets when exiting; a parent that receives it in onActivityResult exits
	 * too, so the exit passes down the back stack.
	 */
	protected static final int COMMON_ACTIVITY_EXIT_RETURNCODE = 47;

	protected Commands cmds = new Commands();

	protected int prefLanguage;

	protected float prefTextSize;

	protected TelephonyManager telMgr;
	/**
	 * Registered for call-state changes in onCreate and unregistered in onDestroy.
	 */
	CommonPhoneStateListener commonPhoneStateListener;

	// service connection
	protected StreamingServiceConnection ssConn;
	
	/**
	 * Builds the menu once; the pause/play item takes its title, icon and enabled state from
	 * updateMenuPause, and onPrepareOptionsMenu refreshes it each time the menu is shown.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		menu.add(0, MENU_RADIO, 0, R.string.radio).setIcon(R.drawable.radio);
		menu.add(0, MENU_AUDIO, 0, R.string.audio).setIcon(R.drawable.conference);
		menu.add(0, MENU_VIDEOS, 0, R.string.videos).setIcon(R.drawable.videos);
		menu.add(0, MENU_SEARCH, 0, R.string.search).setIcon(R.drawable.search);
		MenuItem menuItemPause = menu.add(0, MENU_PAUSE_PLAY, 0, R.string.pause);
		updateMenuPause(menuItemPause);
		menu.add(0, MENU_SETTINGS, 0, R.string.settings).setIcon(R.drawable.icon_manage);
		menu.add(0, MENU_EXIT, 0, R.string.exit).setIcon(R.drawable.icon_exit);

		return true;
	}

	public boolean onPrepareOptionsMenu(Menu menu) {
		MenuItem menuItemPause = menu.findItem(MENU_PAUSE_PLAY);
		if (menuItemPause != null) {
			updateMenuPause(menuItemPause);
		}
		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * Shows Pause while the service is playing; otherwise shows Play and enables it only when
	 * ssConn.getBundle() is non-null, so Play stays disabled until the connection holds a bundle.
	 */
	private void updateMenuPause(MenuItem menuItemPause) {
		if (showMenuPause()) {
			menuItemPause.setTitle(R.string.pause);
			menuItemPause.setIcon(R.drawable.icon_pause);
		}
		else {
			menuItemPause.setTitle(R.string.play);
			menuItemPause.setIcon(R.drawable.icon_play);
			boolean canPlay = ssConn.getBundle() != null;
			menuItemPause.setEnabled(canPlay);
		}
	}

	/**
	 * Overridable hook that decides which face the pause/play item shows; by default it follows
	 * the service's playing state.
	 */
	protected boolean showMenuPause() {
		return ssConn.isServicePlaying();
	}

	/**
	 * Handles the ids added by onCreateOptionsMenu and returns false for any other id, so a caller
	 * or subclass can handle it. Navigation items start their screen for a result so that its exit
	 * code reaches this one, and Exit stops the stream before finishing.
	 */
	public boolean selectMenuItem(int id) {
		boolean result = true;
		Intent intent;
		switch (id) {
		case MENU_EXIT:
			ssConn.stopStream();
			exitApp();
			break;
		case MENU_RADIO:
			intent = new Intent(this, Radio.class);
			startActivityForResult(intent, COMMON_ACTIVITY_REQUEST_CODE);
			break;
		case MENU_AUDIO:
			intent = new Intent(this, AudioActivity.class);
			startActivityForResult(intent, COMMON_ACTIVITY_REQUEST_CODE);
			break;
		case MENU_VIDEOS:
			intent = new Intent(this, Videos.class);
			startActivityForResult(intent, COMMON_ACTIVITY_REQUEST_CODE);
			break;
		case MENU_PAUSE_PLAY:
			// Toggles on the live service state rather than on the item's current title.
			boolean serviceIsPlaying = ssConn.isServicePlaying();
			if (serviceIsPlaying) ssConn.pauseStream();
			else ssConn.playStream();
			break;
		case MENU_SETTINGS:
			intent = new Intent(this, Settings.class);
			startActivityForResult(intent, COMMON_ACTIVITY_REQUEST_CODE);
			break;
		case MENU_SEARCH:
			intent = new Intent(this, Search.class);
			startActivityForResult(intent, COMMON_ACTIVITY_REQUEST_CODE);
			break;
		default:
			result = false;
		}
		
		return result;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A child that returns the exit code has chosen Exit; finishing here with the same code
		// passes it on to this screen's own parent.
		if (resultCode == COMMON_ACTIVITY_EXIT_RETURNCODE) {
			exitApp();
		}
		else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	public void exitApp() {
		setResult(COMMON_ACTIVITY_EXIT_RETURNCODE);
		finish();
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		return selectMenuItem(item.getItemId());
	}

	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

	}

	/**
	 * The search key opens the Search screen as a child screen, and returning false reports that
	 * the platform search UI was not started.
	 */
	public boolean onSearchRequested() {
		Intent intent = new Intent(this, Search.class);
		startActivityForResult(intent, COMMON_ACTIVITY_REQUEST_CODE);
		return false;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before any setContentView call, which subclasses make later through setLayout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Language defaults to 1 and text size to 14f when the keys are absent.
		SharedPreferences prefs = getSharedPreferences("MCAA", MODE_PRIVATE);
		prefLanguage = prefs.getInt("Language", 1);
		prefTextSize = prefs.getFloat("TextSize", 14f);

		telMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// The listener and the service connection both use the base context and are both released
		// in onDestroy.
		commonPhoneStateListener = new CommonPhoneStateListener(this.getBaseContext());
		telMgr.listen(commonPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
		
		ssConn = new StreamingServiceConnection(this.getBaseContext(), this);
		// The ServiceConnection callbacks below are empty, so playback state is always read
		// through ssConn itself.
		ssConn.rebindService();
	}

	// Needed to implement ServiceConnection
	public void onServiceConnected(ComponentName c, IBinder service) {
	}

	// Needed to implement ServiceConnection
	public void onServiceDisconnected(ComponentName c) {
	}
	
	
	@Override
	protected void onDestroy() {
		// Unregisters the call listener and unbinds before the superclass call; ssConn is set to
		// null, so the menu and playback methods must not run after this.
		if (telMgr != null) telMgr.listen(commonPhoneStateListener, PhoneStateListener.LISTEN_NONE);
		if (ssConn != null) ssConn.unbindService();
		ssConn = null;
		
		super.onDestroy();
	}

	/**
	 * Subclasses call this instead of setContentView so that the navigation buttons are wired up
	 * and highlighted for the new layout; buttonId is one of the five navigation view ids.
	 */
	protected void setLayout(int layout, int buttonId) {
		setContentView(layout);
		createNavigationButtons();
		setNavigationButtonSelection(buttonId);
	}
	
	/**
	 * A button missing from the layout is skipped, because setOnClickListener ignores null.
	 */
	protected void createNavigationButtons() {
		Button button;

		button = (Button) findViewById(R.id.radio_button);
		setOnClickListener(button, Radio.class);
		button = (Button) findViewById(R.id.audio_button);
		setOnClickListener(button, AudioActivity.class);
		button = (Button) findViewById(R.id.videos_button);
		setOnClickListener(button, Videos.class);
		button = (Button) findViewById(R.id.search_button);
		setOnClickListener(button, Search.class);
		button = (Button) findViewById(R.id.settings_button);
		setOnClickListener(button, Settings.class);
	}
	
	/**
	 * Marks the button with the given view id as selected and tints the top compound drawable
	 * (index 1 of left, top, right, bottom) on every button: navigation_button_selected for the
	 * chosen one and navigation_button_tint for the other four, with SRC_ATOP. An id that matches
	 * no button changes nothing; for a matching id, all five buttons and their top drawables must
	 * be present.
	 */
	protected void setNavigationButtonSelection(int id) {
		Button radioButton = (Button) findViewById(R.id.radio_button);
		Button audioButton = (Button) findViewById(R.id.audio_button);
		Button videosButton = (Button) findViewById(R.id.videos_button);
		Button searchButton = (Button) findViewById(R.id.search_button);
		Button settingsButton = (Button) findViewById(R.id.settings_button);
		
		Resources r = getResources();
		int navigationButtonTint = r.getColor(R.color.navigation_button_tint);
		int navigationButtonSelected = r.getColor(R.color.navigation_button_selected);

		switch(id) {
		case R.id.radio_button:
			radioButton.setSelected(true);
			radioButton.getCompoundDrawables()[1].setColorFilter(navigationButtonSelected, Mode.SRC_ATOP);
			audioButton.getCompoundDrawables()[1].setColorFilter(navigationButtonTint, Mode.SRC_ATOP);
			videosButton.getCompoundDrawables()[1].setColorFilter(navigationButtonTint, Mode.SRC_ATOP);
			searchButton.getCompoundDrawables()[1].setColorFilter(navigationButtonTint, Mode.SRC_ATOP);
			settingsButton.getCompoundDrawables()[1].setColorFilter(navigationButtonTint, Mode.SRC_ATOP);
			break;
		case R.id.audio_button:
			audioButton.setSelected(true);
			audioButton.getCompoundDrawables()[1].setColorFilter(navigationButtonSelected, Mode.SRC_ATOP);
			radioButton.getCompoundDrawables()[1].setColorFilter(navigationButtonTint, Mode.SRC_ATOP);
			videosButton.getCompoundDrawables()[1].setColorFilter(navigationButtonTint, Mode.SRC_ATOP);
			searchButton.getCompoundDrawables()[1].setColorFilter(navigationButtonTint, Mode.SRC_ATOP);
			settingsButton.getCompoundDrawables()[1].setColorFilter(navigationButtonTint, Mode.SRC_ATOP);
			break;
		case R.id.videos_button:
			videosButton.setSelected(true);
			videosButton.getCompoundDrawables()[1].setColorFilter(navigationButtonSelected, Mode.SRC_ATOP);
			radioButton.getCompoundDrawables()[1].setColorFilter(navigationButtonTint, Mode.SRC_ATOP);
			audioButton.getCompoundDrawables()[1].setColorFilter(navigationButtonTint, Mode.SRC_ATOP);
			searchButton.getCompoundDrawables()[1].setColorFilter(navigationButtonTint, Mode.SRC_ATOP);
			settingsButton.getCompoundDrawables()[1].setColorFilter(navigationButtonTint, Mode.SRC_ATOP);
			break;
		case R.id.search_button:
			searchButton.setSelected(true);
			searchButton.getCompoundDrawables()[1].setColorFilter(navigationButtonSelected, Mode.SRC_ATOP);
			radioButton.getCompoundDrawables()[1].setColorFilter(navigationButtonTint, Mode.SRC_ATOP);
			audioButton.getCompoundDrawables()[1].setColorFilter(navigationButtonTint, Mode.SRC_ATOP);
			videosButton.getCompoundDrawables()[1].setColorFilter(navigationButtonTint, Mode.SRC_ATOP);
			settingsButton.getCompoundDrawables()[1].setColorFilter(navigationButtonTint, Mode.SRC_ATOP);
			break;
		case R.id.settings_button:
			settingsButton.setSelected(true);
			settingsButton.getCompoundDrawables()[1].setColorFilter(navigationButtonSelected, Mode.SRC_ATOP);
			radioButton.getCompoundDrawables()[1].setColorFilter(navigationButtonTint, Mode.SRC_ATOP);
			audioButton.getCompoundDrawables()[1].setColorFilter(navigationButtonTint, Mode.SRC_ATOP);
			videosButton.getCompoundDrawables()[1].setColorFilter(navigationButtonTint, Mode.SRC_ATOP);
			searchButton.getCompoundDrawables()[1].setColorFilter(navigationButtonTint, Mode.SRC_ATOP);
			break;
		}
	}
	
	/**
	 * Clicking the button that is already selected does nothing, so tapping the current screen's
	 * button does not stack a second copy of that screen.
	 */
	private void setOnClickListener(final Button button, final Class<?> c) {
		if (button != null) {
			button.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					if (!button.isSelected()) {
						Intent intent = new Intent(CommonActivity.this, c);
						startActivityForResult(intent, COMMON_ACTIVITY_REQUEST_CODE);
					}
				}
			});
		}
	}
	
	public void stopStreamingAudio() {
		// Stops media through the StreamingMediaManager singleton rather than through ssConn, then
		// removes the notification.
		StreamingMediaManager smm = StreamingMediaManager.getInstance();
		smm.stopStreamingMedia();
		
		// Remove the streaming notification
		NotificationManager notificationManager = (NotificationManager) getBaseContext().getSystemService(NOTIFICATION_SERVICE);
        // NOTIFY_ID must match the id used when the streaming notification was posted.
        notificationManager.cancel(Notifier.NOTIFY_ID);
	}
	
	/**
	 * Only Video playables are handled; anything else returns with audio still playing. Audio is
	 * stopped first. YouTube is tried when the video has a YouTube id and an installed activity
	 * accepts a vnd.youtube: URI; failing that, the MP4 URL is opened. A toast appears only when
	 * YouTube cannot be used and there is no MP4 URL; with no YouTube id and no MP4 URL, audio
	 * stops and nothing opens.
	 */
	public void playFullScreenVideo(Playable playable) {
        if (playable instanceof Video) {
        	Video v = (Video)playable;
        	
        	VideoFormat youTubeVF = v.getYouTubeVideoFormat();
        	VideoFormat mp4VF = v.getMP4VideoFormat();
        	String youTubeTinyUrl = youTubeVF == null ? null : youTubeVF.getTinyUrl();
        	String mp4Url = mp4VF == null ? null : mp4VF.getUrl();
        	String mp4TinyUrl = mp4VF == null ? null : mp4VF.getTinyUrl();
        	String videoID = v.getYouTubeId();
            
        	stopStreamingAudio();
        	
        	if (videoID != null) {
            	//Try YouTube
            	Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoID));
				// MATCH_DEFAULT_ONLY limits the check to activities that could receive this
				// implicit intent, so an empty list means no app can handle the vnd.youtube: URI.
				List<ResolveInfo> list = getPackageManager().queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY);
				if (list.size() > 0) {
					pingTinyUrl(youTubeTinyUrl);
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            	startActivity(i);
					return;
				}
				else if (mp4Url == null) {
            		String message = "This video cannot be played because the YouTube app is not installed.";
					Log.d(getClass().getSimpleName(), message);
					Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
					toast.show();				
					return;
            	}
            }
            if (mp4Url != null) {
            	//Try Mobile MP4
            	Intent intent = new Intent(Intent.ACTION_VIEW);
    			// The lowercase check makes the extension test case-insensitive: for example,
    			// .../clip.MP4 gets the type video/mp4, while a URL without that ending is sent
    			// with no type and the system resolves it from the URI alone.
    			if (mp4Url.toLowerCase().endsWith(".mp4")) {
    				intent.setDataAndType(Uri.parse(mp4Url), "video/mp4");
    			}
    			else {
    				intent.setData(Uri.parse(mp4Url));
    			}
				// Only the tiny URL for the path that is actually launched gets pinged, once per
				// call.
				pingTinyUrl(mp4TinyUrl);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
            	return;
            }
        }
	}
	
    /**
     * Requests the tiny URL with &noredirect=1 appended, on a new thread so the network work stays
     * off the UI thread; the body is read and discarded, and any failure is ignored. Appending
     * with & assumes the URL already has a query string, e.g. ...?id=5 becomes
     * ...?id=5&noredirect=1. A null URL does nothing.
     */
    private void pingTinyUrl(final String tinyUrl) {
    	if (tinyUrl != null) {
    		final String pingUrl = tinyUrl + "&noredirect=1";
    		Log.d("MormonChannel", "Pinging tinyurl: " + pingUrl);
    		Thread t = new Thread() {
    			public void run() {
    				try {
    					URL url = new URL(pingUrl);
    					HttpURLConnection conn = (HttpURLConnection)url.openConnection();
    					read(conn.getInputStream());
    				}
    				catch (Exception e) {
    				}
    			}
    		};
    		t.start();
    	}
	}

	/**
	 * Joins all lines with their line breaks dropped, using a 1000-character buffer, and closes
	 * the stream after the end is reached.
	 */
	private static String read(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader r = new BufferedReader(new InputStreamReader(in),1000);
        for (String line = r.readLine(); line != null; line =r.readLine()){
            sb.append(line);
        }
        in.close();
        return sb.toString();
    }
}
