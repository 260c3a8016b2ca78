/*
 * On creation, builds a Twitter client from a username and password read from the MCAA preferences
 * file and asks it for an OAuth access token. The token and secret are passed to saveAccessToken
 * only when the token exists and both parts are non-null. No layout is set.
 */
package org.valnoria.mormonchannel.client.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebView;

import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.http.AccessToken;

public class TwitterActivity extends Activity {

	WebView webView;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Twitter twitter = getTwitter();
		AccessToken accessToken = null;
		try {
			// A TwitterException is printed and leaves accessToken null, which skips saving.
			accessToken = twitter.getOAuthAccessToken();
		} catch (TwitterException e) {
			e.printStackTrace();
		}
		if (accessToken != null) {
			String token = accessToken.getToken();
			String secret = accessToken.getTokenSecret();
			// An incomplete token stops here without saving.
			if (token == null || secret == null)
				return;

			saveAccessToken(token, secret);
		}
	}

	private Twitter getTwitter() {
		SharedPreferences prefs = getSharedPreferences("MCAA", Context.MODE_PRIVATE);
		prefs.getBoolean("Twitter Enabled", false);
		String twitterUsername = prefs.getString("Twitter Username", null);
		String twitterPassword = prefs.getString("Twitter Password", null);
		Twitter twitter = new TwitterFactory().getInstance(twitterUsername,
				twitterPassword);
		return twitter;
	}

	private void saveAccessToken(String token, String secret) {

	}

}
