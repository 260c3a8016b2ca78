/*
 * Stand-in for the old Facebook Android SDK sample's BaseRequestListener (part of the Facebook
 * service stand-in): a RequestListener whose error callbacks only log; subclasses give onComplete.
 */
package com.facebook.android;

import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

public abstract class BaseRequestListener implements AsyncFacebookRunner.RequestListener {

	public void onIOException(IOException e) {
		Log.e("Facebook", e.getMessage(), e);
	}

	public void onFileNotFoundException(FileNotFoundException e) {
		Log.e("Facebook", e.getMessage(), e);
	}

	public void onMalformedURLException(MalformedURLException e) {
		Log.e("Facebook", e.getMessage(), e);
	}

	public void onFacebookError(FacebookError e) {
		Log.e("Facebook", e.getMessage(), e);
	}
}
