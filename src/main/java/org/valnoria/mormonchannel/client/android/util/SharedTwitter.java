/*
 * Builds the shared Twitter client. Both getInstance overloads set the twitter4j OAuth consumer
 * system properties before creating a client. The username and password overload fetches an access
 * token with those credentials, stores it through SessionStore and then delegates to the
 * context-only overload. That overload replaces the singleton on every call: an OAuth-authorized
 * client if a stored token exists, a plain one otherwise. isSessionValid treats a client as valid
 * when it yields a non-null access token, and as invalid on any exception.
 */
package org.valnoria.mormonchannel.client.android.util;

import android.content.Context;
import android.util.Log;

import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.http.AccessToken;

public class SharedTwitter {

	public final static String OAUTH_CONSUMER_KEY = "YOUR_TWITTER_CONSUMER_KEY";
	public final static String OAUTH_CONSUMER_SECRET = "YOUR_TWITTER_CONSUMER_SECRET";
	
	private static Twitter singleton = null;
    
    protected SharedTwitter() { }
    
    public static Twitter getInstance(Context c, String u, String p) {
    	System.setProperty("twitter4j.oauth.consumerKey", OAUTH_CONSUMER_KEY);
		System.setProperty("twitter4j.oauth.consumerSecret", OAUTH_CONSUMER_SECRET);
		singleton = new TwitterFactory().getInstance(u, p);
		try {
			AccessToken token = singleton.getOAuthAccessToken();
			SessionStore.save(token, c);
			Log.d("SharedTwitter", "getInstance Succeeded");
		} catch (Exception ex) {
			Log.d("SharedTwitter", "getInstance Error:" + ex.getMessage());
			Log.d("SharedTwitter", "getInstance Cause:" + ex.getCause());
		}
		// The returned client is rebuilt from whatever token is stored. If fetching a new token
		// failed, this is an earlier login's token or none at all.
		return getInstance(c);
	}
    
    public static Twitter getInstance(Context context) {
    	System.setProperty("twitter4j.oauth.consumerKey", OAUTH_CONSUMER_KEY);
		System.setProperty("twitter4j.oauth.consumerSecret", OAUTH_CONSUMER_SECRET);
		
    	AccessToken token = SessionStore.getTwitterAccessToken(context);
		if(token != null) {
			Log.d("SharedTwitter", "TOKEN IS READY");
			singleton = new TwitterFactory().getOAuthAuthorizedInstance(token);
		}
		else {
			Log.d("SharedTwitter", "TOKEN IS NULL");
			singleton = new TwitterFactory().getInstance();
		}
		
		return singleton;
	}
    
    public static void setInstance(Twitter t, Context c) {
    	singleton = t;
    	// Stores the given client's access token through the Twitter overload of
    	// SessionStore.save.
    	SessionStore.save(t, c);
    }
    
    public static boolean isSessionValid(Twitter n_tw) {
    	boolean isValid = false;
    	try {
			AccessToken token = n_tw.getOAuthAccessToken();
			if (token != null) {
				isValid = true;
			}
		} 
		catch(Exception ex) {
			isValid = false;
			Log.d("SharedTwitter", "isSessionValid Error:" + ex.getMessage());
			Log.d("SharedTwitter", "isSessionValid Cause:" + ex.getCause());
		}
    	return isValid;
    }
    
}
