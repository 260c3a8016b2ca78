/*
 * Persists Facebook and Twitter sessions in two private SharedPreferences files, one per service,
 * so a login survives restarts. Facebook keeps a token and an expiry time. Twitter keeps a token
 * and its secret, which are written only by the AccessToken overload of save; the Twitter overload
 * and SharedTwitter both route through it. The restore methods push stored values back into a live
 * session object, and the clear methods wipe a service's whole file.
 */
package org.valnoria.mormonchannel.client.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.facebook.android.Facebook;

import twitter4j.Twitter;
import twitter4j.http.AccessToken;

public class SessionStore {

	/**
	 * Key names are shared by both files: TOKEN holds each service's token, TOKEN_SECRET is
	 * written only for Twitter, and EXPIRES only for Facebook.
	 */
	private static final String TOKEN = "access_token"; 
	private static final String TOKEN_SECRET = "access_token_secret"; 
	private static final String EXPIRES = "expires_in"; 
	private static final String FACEBOOK_KEY = "facebook-session";
	private static final String TWITTER_KEY = "twitter-session";
	
    public static boolean save(Facebook session, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FACEBOOK_KEY,
        Context.MODE_PRIVATE).edit();
		editor.putString(TOKEN, session.getAccessToken());
		editor.putLong(EXPIRES, session.getAccessExpires());
		return editor.commit();
	}

    public static boolean restore(Facebook session, Context context) {
    	SharedPreferences savedSession = context.getSharedPreferences(FACEBOOK_KEY,
        Context.MODE_PRIVATE);
		session.setAccessToken(savedSession.getString(TOKEN, null));
		session.setAccessExpires(savedSession.getLong(EXPIRES, 0));
        // A missing file restores a null token and zero expiry. The result therefore reports
        // whether the SDK accepts what was loaded, not whether anything was stored.
        return session.isSessionValid();
	}

    public static void clearFacebook(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FACEBOOK_KEY, Context.MODE_PRIVATE).edit();
		editor.clear();
		editor.commit();
	}

    public static boolean save(Twitter session, Context context) {
        
		SharedPreferences.Editor editor = context.getSharedPreferences(TWITTER_KEY, Context.MODE_PRIVATE).edit();
		try {
			AccessToken token = session.getOAuthAccessToken();
			// The token is written by the AccessToken overload through its own editor. A failure
			// while fetching it is only logged, and this method still returns its own editor's
			// commit result.
			SessionStore.save(token, context);
		} catch (Exception ex) {
			/* Potential error here; log it */
			Log.d("SessionStore", "save Error:" + ex.getMessage());
		}
		return editor.commit();
	}
	
    public static boolean save(AccessToken token, Context context) {
		// A null token writes nothing and reports false.
		if(token == null) return false;
		SharedPreferences.Editor editor = context.getSharedPreferences(TWITTER_KEY, Context.MODE_PRIVATE).edit();
		try {
			editor.putString(TOKEN, token.getToken());
			editor.putString(TOKEN_SECRET, token.getTokenSecret());
		} catch (Exception ex) {
			/* Potential error here; log it */
			Log.d("SessionStore", "save Error:" + ex.getMessage());
		}
		return editor.commit();
	}


    public static boolean restore(Twitter session, Context context) {
		AccessToken accessToken = getTwitterAccessToken(context);
		if(accessToken != null) {
			session.setOAuthAccessToken(accessToken);
			return true;
		}
		return false;
	}
    
    public static void clearTwitter(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(TWITTER_KEY, Context.MODE_PRIVATE).edit();
		editor.clear();
		editor.commit();
	}

    public static AccessToken getTwitterAccessToken(Context context) {
    	SharedPreferences savedSession = context.getSharedPreferences(TWITTER_KEY, Context.MODE_PRIVATE);
    	String token = savedSession.getString(TOKEN, null);
    	String tokenSecret = savedSession.getString(TOKEN_SECRET, null);
    	// Both parts must be stored. If either is missing, for example after clearTwitter, callers
    	// get null and treat Twitter as not logged in.
    	if(token == null || tokenSecret == null) return null;
    	return new AccessToken(token, tokenSecret);
    }
	
}
