/*
 * Stand-in for the old Facebook Android SDK's Facebook class (Facebook sign-in is a service that is
 * not rebuilt here): only the members this app calls. It keeps a session token as the SDK did, but
 * can never sign in: authorize reports an error to the dialog listener.
 */
package com.facebook.android;

import android.content.Context;
import android.os.Bundle;

public class Facebook {

	private String accessToken = null;
	private long accessExpires = 0;

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	/** Valid while a token is held and it has not expired (0 means it never expires). */
	public boolean isSessionValid() {
		return accessToken != null && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
	}

	public void authorize(Context context, String applicationId, String[] permissions, DialogListener listener) {
		// Fails at once through onError; the SDK showed a sign-in dialog.
		listener.onError(new DialogError("Facebook sign-in is not available in this build"));
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String token) {
		accessToken = token;
	}

	public long getAccessExpires() {
		return accessExpires;
	}

	public void setAccessExpires(long time) {
		accessExpires = time;
	}
}
