/*
 * Builds the settings screen. On creation it inflates the layout, highlights its navigation
 * button, wires the click listeners and checks the radio button for the current text size. It also
 * shows the version-stamped about text, sets up the Facebook, Twitter and YouTube login controls,
 * and restores the buffering checkbox. Text size, the buffering flag and the YouTube login keys
 * all live in the private "MCAA" preferences file, which each listener opens and commits to on its
 * own. The Twitter and YouTube buttons toggle: with a session, a click clears it; without one, a
 * login modal opens, and its callback refreshes the button label.
 */
package org.valnoria.mormonchannel.client.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.facebook.android.Facebook;
import com.facebook.android.LoginTextButton;

import org.valnoria.mormonchannel.client.android.util.CommonActivity;
import org.valnoria.mormonchannel.client.android.util.OnTwitterConnectListener;
import org.valnoria.mormonchannel.client.android.util.OnYouTubeConnectListener;
import org.valnoria.mormonchannel.client.android.util.SessionStore;
import org.valnoria.mormonchannel.client.android.util.SharedFacebook;
import org.valnoria.mormonchannel.client.android.util.SharedTwitter;
import org.valnoria.mormonchannel.client.android.util.TwitterLoginModal;
import org.valnoria.mormonchannel.client.android.util.YouTubeLoginModal;

import twitter4j.Twitter;

/**
 * 
 * The Settings activity is the the user interface for managing account
 * information and user preferences and information about the application.
 * 
 */
public class Settings extends CommonActivity {

	/**
	 * Facebook login control taken from the layout in onCreate and initialised with the shared
	 * Facebook instance and its permission list.
	 */
	private LoginTextButton mLoginButton;
	// FACEBOOK INSTANCE
	private Facebook mFacebook;
	/**
	 * Twitter client last passed to isTwitterEnabled, which overwrites this field on every call;
	 * the Twitter click listener tests this value to decide between logging out and logging in.
	 */
	private Twitter mTwitter;

	/**
	 * Navigation button highlighted while this screen is shown, applied in onCreate and again in
	 * onResume.
	 */
	protected int buttonID = R.id.settings_button;

	/**
	 * Name of the private preferences file used by every read and write in this class, including
	 * the static useBufferedRadioPlayer.
	 */
	public static final String PREFS_NAME = "MCAA";

	public static final String STATUS_KEY = "Enabled Key";

	// Keys for text boxes
	public static final String USERNAME_KEY = "Username Key";
	public static final String PASSWORD_KEY = "Password Key";

	// text size parameters
	public static final float SMALL_TEXT_SIZE = 14;
	/**
	 * Values written under "TextSize"; markCurrentPreferences compares the stored size exactly
	 * against these, so any value other than 14, 17 or 20 leaves every radio button unchecked.
	 */
	public static final float MEDIUM_TEXT_SIZE = 17;
	public static final float LARGE_TEXT_SIZE = 20;

	// Keys for bundles
	public static final String SETTINGS_BUNDLE_KEY = "Settings Bundle Key";

	// Request code for Facebook
	public static final int FACEBOOK_REQUEST_CODE = 100;

	// Keys and flags for FACEBOOK
	public static final String FACEBOOK_STATUS_KEY = "Facebook Enabled";
	public static final String FACEBOOK_USERNAME_KEY = "Facebook Username";
	public static final String FACEBOOK_PASSWORD_KEY = "Facebook Password";

	// Request code for Twitter
	public static final int TWITTER_REQUEST_CODE = 101;

	// Keys and flags for TWITTER
	public static final String TWITTER_STATUS_KEY = "Twitter Enabled";
	public static final String TWITTER_USERNAME_KEY = "Twitter Username";
	public static final String TWITTER_PASSWORD_KEY = "Twitter Password";

	// Request code for YouTube
	public static final int YOUTUBE_REQUEST_CODE = 102;

	// Keys and flags for YOUTUBE
	public static final String YOUTUBE_STATUS_KEY = "YouTube Enabled";
	public static final String YOUTUBE_USERNAME_KEY = "YouTube Username";
	/**
	 * The YouTube click listener removes status, username and password together, and
	 * isYouTubeEnabled treats only a non-empty status string as logged in.
	 */
	public static final String YOUTUBE_PASSWORD_KEY = "YouTube Password";

	// Keys and Flags for Buffered Radio Checkbox
	public static final String BUFFER_RADIO_STREAM_KEY = "bufferRadioStreamKey";

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before any findViewById call below, or every lookup returns null.
		setContentView(R.layout.settings);

		createNavigationButtons();

		setNavigationButtonSelection(this.buttonID);

		setOnClickHandlers();

		// Mark the text size that is currently active
		markCurrentPreferences();

		// Stays "unknown" when the package lookup fails, so the about text is still filled in.
		String versionName = "unknown";
		try {
			PackageInfo pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
			versionName = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("ldssa.AboutDialog", "Unable to retrieve versionName from manifest file", e);
		}
		Resources resources = getApplicationContext().getResources();
		TextView v = (TextView) findViewById(R.id.about_text);
		// The author string resource is a format pattern that receives the version name; the
		// result is parsed as HTML so its markup shows as styled text.
		String author = String.format(resources.getString(R.string.author), versionName);

		if (v != null)
			v.setText(Html.fromHtml(author));

		// Used without a null check, so the settings layout must contain this Facebook button.
		mLoginButton = (LoginTextButton) findViewById(R.id.facebook_login);
		// SET SAVE CONTEXT APPLICATION
		mLoginButton.setSaveContext(this.getApplicationContext());
		// SET FACEBOOK INSTANCE
		mFacebook = SharedFacebook.getInstance(this.getApplicationContext());
		// INITIALIZE LOGIN SYSTEM
		mLoginButton.init(mFacebook, SharedFacebook.FB_PERMS);
		mLoginButton.setVisibility(View.VISIBLE);

		// Both login buttons are labelled from the current session state when the screen is
		// created.
		mTwitter = SharedTwitter.getInstance(this.getApplicationContext());
		updateTwitterButtonTitle(mTwitter);
		updateYouTubeButtonTitle();
		// prefs
		CheckBox checkBox = (CheckBox) findViewById(R.id.buffer_checkbox);
		// MODE_PRIVATE keeps it private to the app; the buffer option defaults to off when no value
		// has been stored.
		SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		boolean isChecked = prefs.getBoolean(BUFFER_RADIO_STREAM_KEY, false);
		checkBox.setChecked(isChecked);
	}

	protected void onResume() {
		super.onResume();
		// Re-highlights this screen's navigation button each time the activity returns to the
		// foreground.
		setNavigationButtonSelection(this.buttonID);
	}

	/**
	 * Asks SharedTwitter whether the client has a valid session. It also stores the client in
	 * mTwitter, so each label refresh sets the client that the next click will test.
	 */
	public boolean isTwitterEnabled(Twitter t) {
		boolean isValid = false;

		mTwitter = t;

		if (SharedTwitter.isSessionValid(t)) {
			Log.d(this.getClass().getSimpleName(), "TWITTER IS VALID");

			isValid = true;
		}

		return isValid;
	}

	/**
	 * A missing key and an empty string both count as not connected.
	 */
	public boolean isYouTubeEnabled() {
		SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		String status = prefs.getString(YOUTUBE_STATUS_KEY, null);
		return (status != null && status.length() > 0);
	}

	// Stores the text size chosen with the radio buttons
	View.OnClickListener textSizeClickListener = new View.OnClickListener() {
		// Maps the tapped radio button to its size; for example, tapping medium stores 17f under
		// "TextSize". An unknown view ID writes nothing, although commit still runs.
		public void onClick(View v) {
			SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			float textSize = 0;
			switch (v.getId()) {
			case R.id.text_size_small:
				textSize = SMALL_TEXT_SIZE;
				editor.putFloat("TextSize", textSize);
				break;
			case R.id.text_size_medium:
				textSize = MEDIUM_TEXT_SIZE;
				editor.putFloat("TextSize", textSize);
				break;
			case R.id.text_size_large:
				textSize = LARGE_TEXT_SIZE;
				editor.putFloat("TextSize", textSize);
				break;
			}

			editor.commit();
		}
	};

	View.OnClickListener twitterOnClickListener = new Button.OnClickListener() {
		public void onClick(View v) {

			// When connected, clears the stored Twitter session and relabels the button using a
			// freshly fetched shared instance, which also replaces mTwitter through
			// isTwitterEnabled.
			if (isTwitterEnabled(mTwitter)) {
				// Forget the username/password
				SessionStore.clearTwitter(getApplicationContext());
				updateTwitterButtonTitle(SharedTwitter.getInstance(getApplicationContext()));
			} else {
				// Go login...
				TwitterLoginModal tlm = new TwitterLoginModal(Settings.this, getApplicationContext(),
						twitterConnectListener);
				// The modal reports a successful login through twitterConnectListener.
				tlm.show();

			}
		}
	};

	/**
	 * Login callback: routing the connected client through updateTwitterButtonTitle both relabels
	 * the button and makes that client the one stored in mTwitter.
	 */
	OnTwitterConnectListener twitterConnectListener = new OnTwitterConnectListener() {
		public void onTwitterConnect(Twitter twi) {
			updateTwitterButtonTitle(twi);
		}
	};

	View.OnClickListener youTubeOnClickListener = new Button.OnClickListener() {
		public void onClick(View v) {
			// Disconnecting removes all three YouTube keys in one commit; the label refresh then
			// finds no status and shows the enable text.
			if (isYouTubeEnabled()) {
				SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				editor.remove(YOUTUBE_STATUS_KEY);
				editor.remove(YOUTUBE_USERNAME_KEY);
				editor.remove(YOUTUBE_PASSWORD_KEY);
				editor.commit();
				updateYouTubeButtonTitle();
			} else {
				YouTubeLoginModal dialog = new YouTubeLoginModal(Settings.this, youTubeConnectListener);
				dialog.show();
			}
		}
	};

	/**
	 * Called after a YouTube login; it only rereads preferences to relabel the button and always
	 * returns true.
	 */
	OnYouTubeConnectListener youTubeConnectListener = new OnYouTubeConnectListener() {
		public boolean onYouTubeConnect() {
			updateYouTubeButtonTitle();
			return true;
		}
	};

	View.OnClickListener bufferRadioCheckboxListener = new Button.OnClickListener() {
		public void onClick(View v) {
			SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			// A CheckBox toggles itself before its click listener runs, so this reads the new
			// state that the user just chose.
			boolean isChecked = ((CheckBox) v).isChecked();

			editor.putBoolean(BUFFER_RADIO_STREAM_KEY, isChecked);
			editor.commit();
		};
	};

	/**
	 * Method to provide easily handling of on click events for all relevant
	 * views on this page.
	 */
	void setOnClickHandlers() {

		// The Twitter and YouTube buttons are required in the layout, while the radio buttons and
		// checkbox below are optional and skipped when absent.
		Button twitterOn = (Button) findViewById(R.id.twitter_login);
		twitterOn.setOnClickListener(twitterOnClickListener);

		Button youTubeOn = (Button) findViewById(R.id.youtube_login);
		youTubeOn.setOnClickListener(youTubeOnClickListener);

		RadioButton small = (RadioButton) findViewById(R.id.text_size_small);
		if (small != null)
			small.setOnClickListener(textSizeClickListener);

		RadioButton medium = (RadioButton) findViewById(R.id.text_size_medium);
		if (medium != null)
			medium.setOnClickListener(textSizeClickListener);

		RadioButton large = (RadioButton) findViewById(R.id.text_size_large);
		if (large != null)
			large.setOnClickListener(textSizeClickListener);

		CheckBox checkBox = (CheckBox) findViewById(R.id.buffer_checkbox);
		if (checkBox != null)
			checkBox.setOnClickListener(bufferRadioCheckboxListener);

	}

	/**
	 * Checks the radio button whose constant exactly equals the inherited prefTextSize; the
	 * matching radio button must exist in the layout, or the cast call fails.
	 */
	void markCurrentPreferences() {
		if (this.prefTextSize == SMALL_TEXT_SIZE) {
			((RadioButton) findViewById(R.id.text_size_small)).setChecked(true);
		} else if (this.prefTextSize == MEDIUM_TEXT_SIZE) {
			((RadioButton) findViewById(R.id.text_size_medium)).setChecked(true);
		} else if (this.prefTextSize == LARGE_TEXT_SIZE) {
			((RadioButton) findViewById(R.id.text_size_large)).setChecked(true);
		}
	}

	protected void updateYouTubeButtonTitle() {
		Button btn = (Button) findViewById(R.id.youtube_login);
		// Shows the disable label while a YouTube status is stored and the enable label otherwise.
		btn.setText(isYouTubeEnabled() ? R.string.disable : R.string.enable);
	}

	protected void updateTwitterButtonTitle(Twitter t) {
		Button btn = (Button) findViewById(R.id.twitter_login);
		btn.setText(isTwitterEnabled(t) ? R.string.disable : R.string.enable);
	}

	/**
	 * Static so other components can read the buffering choice with any Context; returns false
	 * until the checkbox has been saved at least once.
	 */
	public static boolean useBufferedRadioPlayer(Context ctx) {
		boolean rc = false;
		SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		rc = prefs.getBoolean(BUFFER_RADIO_STREAM_KEY, false);
		return rc;
	}
}
