/*
 * Runs the share screen, where the user types a message, ticks Facebook and/or Twitter, and
 * presses share. onCreate loads the shared Facebook and Twitter clients and sets each checkbox
 * from whether that client is already authenticated. Ticking an unauthenticated box starts a
 * login, the Facebook authorize dialog or TwitterLoginModal, and their listeners re-run the checks
 * afterwards. Share raises a pending flag for each ticked, valid service, shows a progress dialog
 * and starts the posts. Each post clears its own flag, and dismissIfReady closes the dialog and
 * finishes the activity once both flags are clear.
 */
package org.valnoria.mormonchannel.client.android.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.BaseRequestListener;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.facebook.android.SessionEvents;
import com.facebook.android.Util;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

import org.json.JSONException;
import org.json.JSONObject;
import org.valnoria.mormonchannel.client.android.R;

import twitter4j.Twitter;
import twitter4j.TwitterException;

public class ShareActivity extends Activity {

	/**
	 * Intent extra keys: FACEBOOK_PARAMS carries the Bundle sent with the wall post, and TINY_URL
	 * is preferred over FULL_URL for the tweet link.
	 */
	public final static String FACEBOOK_PARAMS = "facebook_params";
	public final static String FULL_URL = "full_url";
	public final static String TINY_URL = "tiny_url";
	
	private Bundle facebookParams = null;
	private ProgressDialog dialog = null;
	private SessionListener mSessionListener;

	private Facebook mFacebook;
	private Twitter mTwitter;
	private CheckBox chkFbPost = null;
	private CheckBox chkTwPost = null;
	/**
	 * Set only by the share click, for each ticked and authenticated service, and cleared as each
	 * post finishes. dismissIfReady closes the screen once both are false.
	 */
	private boolean pendingTwitter = false;
	private boolean pendingFacebook = false;

	private AsyncFacebookRunner mAsyncRunner;
	private Handler mHandler;

	/**
	 * Called by TwitterLoginModal after login. The new client replaces mTwitter without a validity
	 * check, and the button is enabled by forcing the Twitter state to true.
	 */
	private OnTwitterConnectListener twitterConnectListener = new OnTwitterConnectListener() {
		public void onTwitterConnect(Twitter t) {
			setTwitter(t);
			// update the check box
			chkTwPost.setChecked(true);
			// force an update
			updatePostShareButton(null, true);
		}
	};

	private View.OnClickListener layoutClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			hideSoftKeyboard();
		}
	};

	private View.OnClickListener facebookPostClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			Log.d("ShareActivity", ((CheckBox) v).isChecked() ? "FB CHECKED" : "FB CLEARED");
			// checkFacebookAuthentication unticks the box when no valid session exists. The box
			// then stays clear until LoginDialogListener rechecks after a successful authorize.
			if(((CheckBox) v).isChecked()) {
				checkFacebookAuthentication(mFacebook);
				if (!mFacebook.isSessionValid()) {
					mFacebook.authorize(ShareActivity.this, SharedFacebook.FB_APP_ID, SharedFacebook.FB_PERMS, new LoginDialogListener());
				}
			}
			else {
				updatePostShareButton();
			}
		}
	};

	private View.OnClickListener twitterPostClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			Log.d("ShareActivity", ((CheckBox) v).isChecked() ? "TW CHECKED" : "TW CLEARED");
			if(((CheckBox) v).isChecked()) {
				checkTwitterAuthentication(mTwitter);
				// As with Facebook, the check unticks the box first. twitterConnectListener ticks
				// it again once the modal hands back a client.
				if (!SharedTwitter.isSessionValid(mTwitter)) {
					TwitterLoginModal tlm = new TwitterLoginModal(ShareActivity.this, getApplicationContext(), twitterConnectListener);
					tlm.show();
				}
			}
			else
				updatePostShareButton();
		}
	};

	private View.OnClickListener shareClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			hideSoftKeyboard();

			// Both flags are raised before any post starts. Otherwise the Twitter post, which
			// finishes inside this handler, could call finish while a Facebook request is still
			// outstanding.
			if (chkFbPost.isChecked() && mFacebook.isSessionValid()) {
				pendingFacebook = true;
			}
			
			if (chkTwPost.isChecked() && SharedTwitter.isSessionValid(mTwitter)) {
				pendingTwitter = true;
			}
			
			// If neither service qualifies, nothing happens: no dialog is shown and the screen
			// stays open.
			if (pendingFacebook || pendingTwitter) {
				dialog = ProgressDialog.show(ShareActivity.this, "", "Loading...", false);
				
				if (pendingFacebook) {
					doFacebookPost();
				}
				if (pendingTwitter) {
					doTwitterPost();
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share);

		// The Bundle from the starting intent is reused as the request parameters, and
		// doFacebookPost adds the message text to it.
		facebookParams = getIntent().getBundleExtra(FACEBOOK_PARAMS);

		// facebook properties
		mFacebook = SharedFacebook.getInstance(getApplicationContext());
		mAsyncRunner = new AsyncFacebookRunner(mFacebook);

		// twitter properties
		mTwitter = SharedTwitter.getInstance(getApplicationContext());

		chkFbPost = (CheckBox) findViewById(R.id.post_facebook);
		// The checkboxes must be bound before the authentication checks below, because those
		// checks set their ticked state and the share button.
		chkTwPost = (CheckBox) findViewById(R.id.post_twitter);

		checkFacebookAuthentication(mFacebook);
		checkTwitterAuthentication(mTwitter);

		// set the click handlers
		setOnClickHandlers();

		// register the facebook listeners
		mSessionListener = new SessionListener();
		// SessionListener saves the Facebook session when authorization succeeds and clears the
		// stored data when logout finishes.
		SessionEvents.addAuthListener(mSessionListener);
		SessionEvents.addLogoutListener(mSessionListener);
	}

	private void setOnClickHandlers() {
		final View layout = findViewById(R.id.share_layout);
		layout.setOnClickListener(layoutClickListener);

		// checkbox click handlers
		chkFbPost.setOnClickListener(facebookPostClickListener);
		chkTwPost.setOnClickListener(twitterPostClickListener);

		final View share = findViewById(R.id.share_button);
		share.setOnClickListener(shareClickListener);

	}

	/**
	 * Force-set the state of the post share button. If the status hasn't
	 * been updated properly in the UI (a double-check)
	 * 
	 * @param fb_override Facebook state to use instead of its checkbox, or null
	 * @param tw_override Twitter state to use instead of its checkbox, or null
	 */
	private void updatePostShareButton(Boolean fb_override, Boolean tw_override) {
		final Button share = (Button) findViewById(R.id.share_button);
		// Example: with the Facebook box unticked and tw_override true, fb is false and tw is
		// true, so the button is enabled even if the Twitter box has not yet redrawn.
		boolean fb = fb_override == null ? chkFbPost.isChecked() : (boolean) fb_override;
		boolean tw = tw_override == null ? chkTwPost.isChecked() : (boolean) tw_override;
		share.setEnabled(fb||tw);
	}
	
	/**
	 * Update the button based on the status of checkboxes
	 */
	private void updatePostShareButton() {
		final Button share = (Button) findViewById(R.id.share_button);
		share.setEnabled(chkFbPost.isChecked() || chkTwPost.isChecked());
	}

	/**
	 * Verify if the user has authenticated with Facebook
	 * @param n_fb
	 */
	public void checkFacebookAuthentication(Facebook n_fb) {
		// The checkbox mirrors session validity, so an invalid session always unticks it, even
		// right after the user ticked it.
		boolean isValid = false;
		if (n_fb.isSessionValid()) {
			Log.d(getClass().getSimpleName(), "FACEBOOK IS VALID");
			mFacebook = n_fb;
			isValid = true;
		}
		chkFbPost.setChecked(isValid);
		updatePostShareButton();
	}

	/**
	 * Verify if the user has authenticated with Twitter
	 * @param n_tw
	 */
	public void checkTwitterAuthentication(Twitter n_tw) {
		boolean isValid = false;
		if (SharedTwitter.isSessionValid(n_tw)) {
			Log.d(getClass().getSimpleName(), "TWITTER IS VALID");
			mTwitter = n_tw;
			isValid = true;
		}
		chkTwPost.setChecked(isValid);
		// Passing isValid as the Twitter override enables the button from the fresh result instead
		// of reading the box back.
		updatePostShareButton(null, isValid);
	}

	private void doTwitterPost() {
		final EditText et = (EditText) findViewById(R.id.post_text);
		
		if (SharedTwitter.isSessionValid(mTwitter)) {
			try {
				String url = getIntent().getStringExtra(TINY_URL);
				// Falls back to the full URL when no short one was supplied.
				if (url == null) url = getIntent().getStringExtra(FULL_URL);

				// The 137-character budget plus the three-character separator caps the status at
				// 140. For example, a 20-character URL leaves 117 characters for the comment, and
				// longer text is cut to that length.
				int maxCommentLength = 137 - url.length();
				String comment = et.getText().toString();
				if (comment.length() > maxCommentLength)
					comment = comment.substring(0, maxCommentLength);

				// updateStatus is called directly here, so the flag below is cleared only after
				// Twitter answers or throws. Errors are only logged, and the screen still closes.
				mTwitter.updateStatus(comment + " - " + url);
			} catch(TwitterException te) {
				Log.d(getClass().getSimpleName(), "Twitter#updateStatus Error: " + te.getMessage());
			}
		}
		pendingTwitter = false;
		dismissIfReady();
	}

	private void doFacebookPost() {

		final EditText et = (EditText) findViewById(R.id.post_text);
		facebookParams.putString("message", et.getText().toString());
		
		// A valid session hands the post to AsyncFacebookRunner, and WallPostRequestListener
		// clears the flag later. Otherwise the flag is cleared at once so the screen can close.
		if (mFacebook.isSessionValid()) {
			mAsyncRunner.request(null, facebookParams, "stream.publish",
				new WallPostRequestListener());
		}
		else {
			pendingFacebook = false;
			dismissIfReady();
		}
	}

	private void dismissIfReady() {
		// Closes only when neither service is still posting. dialog is set to null so a second
		// call does not dismiss it again.
		if (!pendingFacebook && !pendingTwitter) {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			this.finish();
		}
	}
	
	private void hideSoftKeyboard() {
		final EditText et = (EditText) findViewById(R.id.post_text);
		try {
			// Any failure to get the input method service or to hide the keyboard is ignored, so a
			// tap on the layout or on share never throws from here.
			InputMethodManager imm = (InputMethodManager) getSystemService("input_method");
			imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
		} catch (Exception ex) {}
	}

	/**
	 * Request used to post to the logged in user's wall
	 */
	public class WallPostRequestListener extends BaseRequestListener {

		/**
		 * The Facebook flag is cleared whatever the response holds. A parse failure only leaves
		 * message as <empty> for the log.
		 */
		public void onComplete(String response) {
			Log.d(getClass().getSimpleName(), "Got response: " + response);

			String message = "<empty>";
			try {
				JSONObject json = Util.parseJson(response);
				message = json.getString("message");
			} catch (JSONException e) {
				Log.w(getClass().getSimpleName(), "JSON Error in response: " + e.getMessage());
			} catch (FacebookError e) {
				Log.w(getClass().getSimpleName(), "Facebook Error: " + e.getMessage());
			}
			final String text = "Wall Post: " + message;
			Log.d(getClass().getSimpleName(), text);

			pendingFacebook = false;
			dismissIfReady();

		}

		/**
		 * These error callbacks only log and do not touch pendingFacebook.
		 */
		@Override
		public void onFileNotFoundException(FileNotFoundException e) {
			Log.e("Facebook", e.getMessage());
			e.printStackTrace();
		}

		@Override
		public void onIOException(IOException e) {
			Log.e("Facebook", e.getMessage());
			e.printStackTrace();
		}

		@Override
		public void onMalformedURLException(MalformedURLException e) {
			Log.e("Facebook", e.getMessage());
			e.printStackTrace();
		}
	}

	private class LogoutRequestListener extends BaseRequestListener {
		public void onComplete(String response) {
			// callback should be run in the original thread,
			// not the background thread
			mHandler.post(new Runnable() {
				public void run() {
					SessionEvents.onLogoutFinish();
				}
			});
		}
	}

	private class SessionListener implements SessionEvents.AuthListener, SessionEvents.LogoutListener {

		public void onAuthSucceed() {
			// Saving here lets the next SharedFacebook.getInstance restore this login. The recheck
			// then updates the checkbox and the button.
			SessionStore.save(mFacebook, getApplicationContext());
			checkFacebookAuthentication(mFacebook);
		}
		
		public void onAuthFail(String error) {
		}

		public void onLogoutBegin() {
		}

		public void onLogoutFinish() {
			// Wipes the stored Facebook token and expiry, so later restores find no session.
			SessionStore.clearFacebook(getApplicationContext());
		}
	}

	/*
	 * The Facebook Dialog Listener
	 */
	private final class LoginDialogListener implements Facebook.DialogListener {
		public void onComplete(Bundle values) {
			// Success is reported through SessionEvents, where SessionListener is registered. The
			// session is then rechecked so the UI reflects it.
			SessionEvents.onLoginSuccess();
			checkFacebookAuthentication(mFacebook);
		}

		public void onFacebookError(FacebookError error) {
			// Errors and cancel all go to SessionEvents.onLoginError. The checkbox stays as
			// checkFacebookAuthentication left it, unticked.
			SessionEvents.onLoginError(error.getMessage());
		}

		public void onError(DialogError error) {
			SessionEvents.onLoginError(error.getMessage());
		}

		public void onCancel() {
			SessionEvents.onLoginError("Action Canceled");
		}
	}
	
	private void setTwitter(Twitter t) {
		// Only replaces the field. The token is stored by SharedTwitter.getInstance when the modal
		// logs in.
		mTwitter = t;
	}

}
