/*
 * Adapts the video dialog for rating: it shows the rating bar, posts the floored star count as
 * "rating" and reports the result in a toast.
 */
package org.valnoria.mormonchannel.client.android.util;

import android.content.Context;
import android.util.FloatMath;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.Toast;

import org.apache.http.message.BasicNameValuePair;
import org.valnoria.mormonchannel.client.android.R;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Video;

public class VideoActionModalRate extends VideoActionModal {
	
	protected int vidRating = 0;
	public VideoActionModalRate(Context c, Video v) {
		super(c, v);
	}
	
	RatingBar.OnRatingBarChangeListener ratingChangeListener = new RatingBar.OnRatingBarChangeListener() {
		
		public void onRatingChanged(RatingBar ratingBar, float rating,
				boolean fromUser) {
			// Floors the new rating, so 2.5 stars becomes 2.
			vidRating = (int) FloatMath.floor(rating);
		}
	};
	
	@Override
	protected void setLayout() {
		super.setLayout();
		updateTitle("Rate this video");
		((Button) findViewById(R.id.submit_button)).setText("Rate");
		// The rating bar is made visible only in this variant.
		RatingBar ratebar = (RatingBar) findViewById(R.id.rating_view);
		ratebar.setOnRatingBarChangeListener(ratingChangeListener);
		ratebar.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Branches as in the other variants: success dismisses with a short toast; authentication
	 * failure reopens login and keeps this dialog; otherwise the given message is shown and the
	 * dialog closes.
	 */
	protected void postFinished(boolean success, String msg) {
		int length = Toast.LENGTH_LONG;
		String message = "There was a problem posting this rating to YouTube.";
		if(success) {
			message = "Your rating was successfully submitted to YouTube.";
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
		// The posted value comes from getRating, which reads the bar at submit time, so 4.5 stars
		// posts "4".
		return new BasicNameValuePair("rating",  Integer.toString(getRating()));
	}
}
