/*
 * Keeps one process-wide Facebook object, along with the app id and publish permission used by
 * authorize. Every getInstance call reloads the object's token and expiry from SessionStore before
 * returning it.
 */
package org.valnoria.mormonchannel.client.android.util;

import android.content.Context;

import com.facebook.android.Facebook;

public class SharedFacebook extends Facebook {
    
	public static final String FB_APP_ID = "YOUR_FACEBOOK_APP_ID";
    public static final String FB_PUBLISH = "publish_stream";
    public static final String[] FB_PERMS = new String[] { FB_PUBLISH };
    public static final String PARAMS = "facebook_params";
    
    private static final Facebook singleton = new Facebook();
    
    protected SharedFacebook() { }
    
    public static Facebook getInstance(Context c) {
    	SessionStore.restore(singleton, c);
		return singleton;
	}
    
}
