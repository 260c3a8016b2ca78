/*
 * Button that toggles a Facebook session. init wires it to a Facebook object, sets its label from
 * whether the session is valid, and registers one SessionListener for both auth and logout events.
 * A click starts authorize when no session is valid, or an asynchronous logout otherwise. The
 * dialog and request listeners report outcomes through SessionEvents, and SessionListener then
 * relabels the button and saves or clears the stored session. setSaveContext should be called
 * before those events arrive, since SessionListener hands saveContext to SessionStore.
 */
package com.facebook.android;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import org.valnoria.mormonchannel.client.android.R;
import org.valnoria.mormonchannel.client.android.util.SessionStore;

public class LoginTextButton extends Button {
	protected Context saveContext;

	private Facebook mFb;
	private Handler mHandler;
	private String[] mPermissions;
	private SessionListener mSessionListener = new SessionListener();

	public LoginTextButton(Context viewCtxt) {
		super(viewCtxt);
	}

	public LoginTextButton(Context viewCtxt, AttributeSet attrs) {
		super(viewCtxt, attrs);
	}

	public LoginTextButton(Context viewCtxt, AttributeSet attrs, int defStyle) {
		super(viewCtxt, attrs, defStyle);
	}

	public void setSaveContext(Context saveCtxt) {
		saveContext = saveCtxt;
	}

	/**
	 * Must run before the first click, because mFb and mHandler stay null until then. The Handler
	 * binds to the calling thread's looper, so this should be called on the UI thread.
	 */
	public void init(Facebook fb, String[] permissions) {
		mFb = fb;
		mPermissions = permissions;

		mHandler = new Handler();
		setText(mFb.isSessionValid() ? R.string.disable : R.string.enable);
		drawableStateChanged();

		SessionEvents.addAuthListener(mSessionListener);
		SessionEvents.addLogoutListener(mSessionListener);
		setOnClickListener(new ButtonOnClickListener());
	}

	private final class LoginDialogListener implements Facebook.DialogListener {
		public void onComplete(Bundle values) {
			SessionEvents.onLoginSuccess();
		}

		public void onFacebookError(FacebookError error) {
			SessionEvents.onLoginError(error.getMessage());
		}

		public void onError(DialogError error) {
			SessionEvents.onLoginError(error.getMessage());
		}

		/**
		 * A cancelled dialog is reported as a login error with a fixed message rather than as a
		 * separate event.
		 */
		public void onCancel() {
			SessionEvents.onLoginError("Action Canceled");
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
			// The label switches to the disable text once a login succeeds.
			setText(R.string.disable);
			// Persists the now-valid session under saveContext.
			SessionStore.save(mFb, saveContext);
		}

		public void onAuthFail(String error) {
		}

		public void onLogoutBegin() {
		}

		public void onLogoutFinish() {
			// The stored session is cleared before the label flips back to the enable text.
			SessionStore.clearFacebook(saveContext);
			setText(R.string.enable);
		}
	}

	private final class ButtonOnClickListener implements View.OnClickListener {
		public void onClick(View arg0) {
			if (mFb.isSessionValid()) {
				SessionEvents.onLogoutBegin();
				AsyncFacebookRunner asyncRunner = new AsyncFacebookRunner(mFb);
				asyncRunner.logout(getContext(), new LogoutRequestListener());
			} else {
				// Uses the permissions captured in init; LoginDialogListener turns the result into
				// SessionEvents calls.
				mFb.authorize(getContext(), "YOUR_APP_ID", mPermissions,
						new LoginDialogListener());
			}
		}
	}
}
