/*
 * Stand-in for the old Facebook Android SDK's AsyncFacebookRunner (Facebook posting is a service
 * that is not rebuilt here): only the members this app calls. Nothing is ever sent: a request
 * reports an IOException to its listener; logout ends the local session and completes.
 */
package com.facebook.android;

import android.content.Context;
import android.os.Bundle;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

public class AsyncFacebookRunner {

	public interface RequestListener {
		void onComplete(String response);

		void onIOException(IOException e);

		void onFileNotFoundException(FileNotFoundException e);

		void onMalformedURLException(MalformedURLException e);

		void onFacebookError(FacebookError e);
	}

	private final Facebook fb;

	public AsyncFacebookRunner(Facebook fb) {
		this.fb = fb;
	}

	public void logout(Context context, RequestListener listener) {
		fb.setAccessToken(null);
		fb.setAccessExpires(0);
		listener.onComplete("true");
	}

	public void request(String graphPath, Bundle parameters, String httpMethod, RequestListener listener) {
		// Fails at once; the SDK sent each request on a new thread.
		listener.onIOException(new IOException("Facebook is not available in this build"));
	}
}
