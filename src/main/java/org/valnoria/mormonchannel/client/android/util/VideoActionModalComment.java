/*
 * Adapts the video dialog for commenting. It shows the comment field, sends its text as the
 * "comment" field and reports the outcome in a toast.
 */
package org.valnoria.mormonchannel.client.android.util;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import org.apache.http.message.BasicNameValuePair;
import org.valnoria.mormonchannel.client.android.R;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Video;

public class VideoActionModalComment extends VideoActionModal {
	
	public VideoActionModalComment(Context c, Video v) {
		super(c, v);
	}
	
	@Override
	protected void setLayout() {
		super.setLayout();
		updateTitle("Comment on this video");
		((Button) findViewById(R.id.submit_button)).setText("Comment");
		((TextView) findViewById(R.id.comment_view)).setVisibility(View.VISIBLE);
	}
	
	/**
	 * On success it shows a short toast and dismisses. An authentication failure reopens the login
	 * dialog, leaves this one open and shows the generic message. Any other failure shows the
	 * message from postToYouTube and dismisses.
	 */
	protected void postFinished(boolean success, String msg) {
		int length = Toast.LENGTH_LONG;
		String message = "There was a problem posting this comment to YouTube.";
		if(success) {
			message = "Your comment was successfully submitted to YouTube.";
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
		// The text is read at post time, including when the post is retried after login.
		return new BasicNameValuePair("comment",  getComment());
	}
}
