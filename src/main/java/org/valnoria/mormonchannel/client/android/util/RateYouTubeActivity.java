/*
 * Base activity that sends form posts to a fixed ratings service. post copies a map of field names
 * and values into a URL-encoded form body and sends it with the given HTTP client on an AsyncTask
 * background thread. Only the response status code is logged, and the caller gets no result back.
 * Exceptions raised while sending are logged and go no further.
 */
package org.valnoria.mormonchannel.client.android.util;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class RateYouTubeActivity extends Activity {
	
	private static final String SERVICE_URL = "http://ratings.example/mobile/youtube-service/";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	

	/**
	 * The map is read later on the background thread, so a caller should not change it after
	 * calling post.
	 */
	protected void post(final Map<String, String> params, final DefaultHttpClient httpClient) {
		AsyncTask<Map<String, String>, Integer, Void> asyncPost = new AsyncTask<Map<String, String>, Integer, Void>() {

			@Override
			protected Void doInBackground(Map<String, String>... params) {
				HttpPost httpPost = new HttpPost(SERVICE_URL);
				try {
					try {
						// The initial capacity of 4 is only a sizing hint; maps of any size are
						// copied in full.
						List <NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
						Iterator<String> iter = params[0].keySet().iterator();
						while(iter.hasNext()) {
							String key = iter.next();
							String val = params[0].get(key);
							nameValuePairs.add(new BasicNameValuePair(key, val));
						}
						httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
						
						HttpResponse httpResponse = httpClient.execute(httpPost);
						Log.i(getClass().toString(), "STATUS CODE: "+String.valueOf(httpResponse.getStatusLine().getStatusCode()));
						
					} catch (Exception e) {
						Log.e("Exception", e.getMessage());
					}
				} catch(Throwable t) { throw t; }
				return null;

			}
		};
		// Only params[0] is read, so this single map is the whole form body.
		asyncPost.execute(params);
	}
	
}
