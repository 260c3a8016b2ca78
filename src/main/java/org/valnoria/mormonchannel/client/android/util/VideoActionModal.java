/*
 * Presents a dialog for acting on a video, and on submit posts a form to SERVICE_URL. Subclasses
 * change the layout, supply one extra form field through getPostParam and react to the outcome in
 * postFinished. A submit click first checks the "MCAA" preferences for the "YouTube Enabled" key.
 * If the key is absent, the YouTubeLoginModal opens and its callback posts; otherwise
 * postToYouTube runs at once. The post runs in an AsyncTask, and its reply body is sorted by
 * substring into a success flag and a message that is handed back on the UI thread.
 */
package org.valnoria.mormonchannel.client.android.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.Editable;
import android.util.FloatMath;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.valnoria.mormonchannel.client.android.R;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Video;

public class VideoActionModal extends Dialog {

	public static final String SERVICE_URL = "http://media-service.example/radio/youtube.php";
	protected Context context = null;
	
	protected int vidRating = 0;
	protected Video video = null;
	protected SharedPreferences prefs = null;
	
	/**
	 * setLayout is called from here, so a subclass override runs before that subclass's own field
	 * initializers and constructor body. requestWindowFeature must precede setContentView, and the
	 * buttons can only be found after the layout is set.
	 */
	public VideoActionModal(Context c, Video v) {
		super(c);
		context = c;
		video = v;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setLayout();
		
		// YouTubeLoginModal writes its credentials to the same preferences file name, so values
		// saved there are read here.
		prefs = context.getSharedPreferences("MCAA", Context.MODE_PRIVATE);
		
		Button submit = (Button) findViewById(R.id.submit_button);
		submit.setOnClickListener(submitClickListener);
		
        Button cancel = (Button) findViewById(R.id.cancel_button);
        cancel.setOnClickListener(cancelClickListener);
	}
	
	protected void updateTitle(String text) {
		TextView title = (TextView) findViewById(R.id.item_title);
		title.setText(text);
	}
	
	protected void setLayout() {
		  setContentView(R.layout.video_action_modal);
	}
	
	/**
	 * Only the presence of "YouTube Enabled" is tested, not its value; the login dialog stores it
	 * only when both username and password are non-empty.
	 */
	View.OnClickListener submitClickListener = new View.OnClickListener() {
        
        public void onClick(View v) {
        	if(prefs.getString("YouTube Enabled", null) == null) {
        		popYouTubeLoginModal();
        	} else {
        		postToYouTube( getPostParam() );
        	}
        }
	};
	
	View.OnClickListener cancelClickListener = new View.OnClickListener() {
        
        public void onClick(View v) {
        	dismiss();
        }
	};
	
	/**
	 * With the default null, postToYouTube sends just username, password and videoId.
	 */
	protected BasicNameValuePair getPostParam() {
		return null;
	}
	
	/**
	 * Called on the UI thread from onPostExecute. The msg argument is empty unless the reply
	 * matched one of the known failure texts.
	 */
	protected void postFinished(boolean success, String msg) {
		dismiss();
	}
	
	/**
	 * Falls back to "NO COMMENT" when the current layout has no comment view; the cast expects the
	 * view's text to be editable.
	 */
	protected String getComment() {
		TextView comment = (TextView) findViewById(R.id.comment_view);
		String txt = "NO COMMENT";
		if(comment != null) {
			txt = ((Editable) comment.getText()).toString();
		}
		Log.i(getClass().getSimpleName(), "COMMENT: "+txt);
		return txt;
	}
	
	/**
	 * Floors the bar's float value, so 3.5 stars gives 3; gives 0 when the layout has no rating
	 * bar.
	 */
	protected int getRating() {
		RatingBar ratebar = (RatingBar) findViewById(R.id.rating_view);
		int rate = 0;
		if(ratebar != null) {
			rate = (int) FloatMath.floor(ratebar.getRating());
		}
		Log.i(getClass().getSimpleName(), "RATING: "+rate);
		return rate;
	}
	
	/**
	 * The callback calls getPostParam only when login is pressed, so the comment or rating current
	 * at that moment is sent. It runs after the login dialog commits the preferences.
	 */
	protected void popYouTubeLoginModal() {
		YouTubeLoginModal dialog = new YouTubeLoginModal(context, new OnYouTubeConnectListener() {
			public boolean onYouTubeConnect() { 
				postToYouTube( getPostParam() );
				return true;
			}
		});
    	
	    dialog.show();
	}
	
	/**
	 * The progress dialog is shown here and dismissed in onPostExecute, which then always ends by
	 * calling postFinished.
	 */
	protected void postToYouTube( BasicNameValuePair param ) {
		
		// Show progress dialog
		final ProgressDialog dialog = ProgressDialog.show(context, "", "Submitting...", false);
    	dialog.show();
		
		AsyncTask<Void, Void, HttpResponse> asyncPost = new AsyncTask<Void, Void, HttpResponse>() {
			
			// Becomes true only when the reply contains the success marker; every other outcome
			// leaves it false.
			boolean postSucceeded = false;
			
			@Override
			protected HttpResponse doInBackground(Void... v) {
				HttpResponse httpResponse = null;
				DefaultHttpClient httpClient = new DefaultHttpClient();
				try {
					String username = prefs.getString("YouTube Username", null);
					String password = prefs.getString("YouTube Password", null);
					HttpPost httpPost = new HttpPost(SERVICE_URL);
					List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
					nameValuePairs.add( new BasicNameValuePair("username", username));
					nameValuePairs.add( new BasicNameValuePair("password", password));
					nameValuePairs.add( new BasicNameValuePair("videoId", video.getYouTubeId()) );
					if(param!=null) {
						nameValuePairs.add( param );
					}
					httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
					httpResponse = httpClient.execute(httpPost);
					// Buffers the body in memory, so it can still be read in onPostExecute after
					// this method has returned.
					httpResponse.setEntity(new BufferedHttpEntity(httpResponse.getEntity()));
					Log.i(getClass().getSimpleName(), "STATUS CODE: "+String.valueOf(httpResponse.getStatusLine().getStatusCode()));
				} catch (Exception e) {
					Log.e(getClass().getSimpleName(), e.getMessage(), e);
				}
				return httpResponse;
			}
			
			@Override
			protected void onPostExecute(HttpResponse resp) {
				String msg = "";
				try {
					if(dialog.isShowing()) {
				    	dialog.dismiss();
				    }
					//Find out if the post was successfully submitted
			        InputStream inputStream = resp.getEntity().getContent();
			        BufferedReader reader = new BufferedReader(new InputStreamReader( inputStream ));
			        StringBuilder str = new StringBuilder();
			        String line = null;
			        while((line = reader.readLine()) != null){
			            str.append(line + "\n");
			        }
			        inputStream.close();
			        String responseText = str.toString();
			        Log.i(getClass().getSimpleName(), responseText);
			        
			        // The success marker is checked first, so a body with success="TRUE" gives
			        // postFinished(true, "") whatever else it contains. An unrecognised body gives
			        // (false, "").
			        if(responseText.contains("success=\"TRUE\"")) {
			        	postSucceeded = true;
			        } else if (responseText.contains("Favorite already exists")) {
			        	msg = "Favorite already exists!";
			        } else if (responseText.contains("BadAuthentication")) {
			        	// Subclasses compare against this exact text to reopen the login dialog.
			        	msg = "Authentication Failure!";
			        }
				} catch (Exception e) {
					Log.e(getClass().getSimpleName(), e.getMessage(), e);
					msg = "Unknown failure.";
				}
				postFinished(postSucceeded, msg);
			}
			 
		};
		asyncPost.execute();
	}
}
