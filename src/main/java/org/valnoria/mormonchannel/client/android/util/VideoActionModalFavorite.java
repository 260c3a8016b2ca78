/*
 * Adapts the video dialog to mark a video as favourite: the form carries "favorite" set to "1" and
 * the result is reported in a toast.
 */
package org.valnoria.mormonchannel.client.android.util;

import android.content.Context;
import android.widget.Button;
import android.widget.Toast;

import org.apache.http.message.BasicNameValuePair;
import org.valnoria.mormonchannel.client.android.R;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Video;

public class VideoActionModalFavorite extends VideoActionModal {
	
	public VideoActionModalFavorite(Context c, Video v) {
		super(c, v);
	}
	
	@Override
	protected void setLayout() {
		super.setLayout();
		updateTitle("Favorite this video?");
		((Button) findViewById(R.id.submit_button)).setText("Favorite");
	}
	
	/**
	 * A "Favorite already exists!" reply reaches the last branch, so that text is shown as a long
	 * toast and the dialog closes.
	 */
	protected void postFinished(boolean success, String msg) {
		int length = Toast.LENGTH_LONG;
		String message = "There was a problem posting this action to YouTube.";
		if(success) {
			message = "Successfully submitted to YouTube.";
			length = Toast.LENGTH_SHORT;
			dismiss();
		} else if (msg.equals("Authentication Failure!")) {
			popYouTubeLoginModal();
		} else {
			message = msg;
			dismiss();
		}

		Toast toast = Toast.makeText(context, message, length);
        toast.show();
	}
	
	@Override
	protected BasicNameValuePair getPostParam() {
		// The value is fixed; this dialog takes no user input.
		return new BasicNameValuePair("favorite",  "1");
	}
}
