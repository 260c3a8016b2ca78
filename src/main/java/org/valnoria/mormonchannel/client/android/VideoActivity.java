/*
 * Shows the detail page for one video, taken from the player's playable item. Each onResume lays
 * out the screen and paints a vertical gradient background. It then wires the play, rate, comment,
 * favorite and share buttons, fills the title, details, description and rating, and starts a
 * background fetch of YouTube data. When that fetch posts back a Video, it replaces the shown one
 * and the text views are refreshed. Rate, favorite and comment are hidden when the video has no
 * YouTube format, and the rating controls are hidden when the video says not to show ratings.
 */
package org.valnoria.mormonchannel.client.android;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import org.valnoria.mormonchannel.client.android.mcws.datatypes.Video;
import org.valnoria.mormonchannel.client.android.util.VideoActionModalComment;
import org.valnoria.mormonchannel.client.android.util.VideoActionModalFavorite;
import org.valnoria.mormonchannel.client.android.util.VideoActionModalRate;

public class VideoActivity extends Player {
	
	/**
	 * The video on screen, taken from playable on each resume and replaced by the fetched copy.
	 * The click listeners read this field at click time, so after a refresh they act on the
	 * fetched object.
	 */
	private Video           video;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Log.d("MormonChannel", "VideoActivity - onCreate");
	}

	@SuppressWarnings("deprecation")
	public void onResume() {
		super.onResume();
		// Layout, listeners and text are set up on every resume, so video is reread from playable
		// each time the screen returns.
		setLayout(R.layout.video_activity, getButtonForType());
		
		video = (Video)playable;
		
		// Opaque black at the top fading to opaque dark grey at the bottom.
		GradientDrawable grad = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] {0xff000000,0xff444444});
		
		this.getWindow().setBackgroundDrawable(grad);
		
		setClickListeners();
		
		updateTextViews();
		
		fetchAdditionalData();
	}
	
	private void setClickListeners() {
		ImageButton play = (ImageButton)findViewById(R.id.play_button);
		// The play button's background is the video's high-quality image, loaded off the UI
		// thread.
		drawableManager.fetchBackgroundDrawableOnThread(video.getHQImage(), play);
		play.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	playFullScreenVideo(video);
            }
	     });
		
		Button rate = (Button)findViewById(R.id.rate_button);
		rate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	VideoActionModalRate modal = new VideoActionModalRate(VideoActivity.this, video);
            	modal.show();
            }
	     });
		
		Button comment = (Button)findViewById(R.id.comment_button);
		comment.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	VideoActionModalComment modal = new VideoActionModalComment(VideoActivity.this, video);
            	modal.show();
            }
	     });
		
		Button favorite = (Button)findViewById(R.id.favorite_button);
		favorite.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	VideoActionModalFavorite modal = new VideoActionModalFavorite(VideoActivity.this, video);
            	modal.show();
            }
	     });

		Button share = (Button)findViewById(R.id.share_button);
		share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	startShareActivity();
            }
	     });
	}
	
	private void updateTextViews() {
		TextView vwTitle = (TextView)findViewById(R.id.item_title);
		vwTitle.setText(video.getTitle());
		
		TextView vwDetails = (TextView)findViewById(R.id.item_details);
		String details2 = video.getDetails2(); 
		// Missing details or description show as empty text rather than leaving the previous
		// value.
		vwDetails.setText((details2 == null) ? "" : details2);
		
		TextView vwDescription = (TextView)findViewById(R.id.item_description);
		String description = video.getDescription();
		vwDescription.setText((description == null) ? "" : description);
		
		RatingBar vwRating = (RatingBar)findViewById(R.id.item_rating);
		Float rating = video.getRating();
		// A null rating hides the bar, and a present rating can still be hidden by the
		// shouldShowRating check that follows.
		if (rating == null) {
			vwRating.setVisibility(View.INVISIBLE);
		} else {
			vwRating.setRating(rating);
		}
		if (!video.shouldShowRating()) {
			vwRating.setVisibility(View.INVISIBLE);
			Button btn = (Button)findViewById(R.id.rate_button);
			btn.setEnabled(false);
			btn.setVisibility(View.GONE);
		}
		
		// With no YouTube format, the rate, favorite and comment buttons are disabled and removed
		// from the layout.
		if (video.getYouTubeVideoFormat() == null) {
			Button rate = (Button)findViewById(R.id.rate_button);
			rate.setEnabled(false);
			rate.setVisibility(View.GONE);
			Button favorite = (Button)findViewById(R.id.favorite_button);
			favorite.setEnabled(false);
			favorite.setVisibility(View.GONE);
			Button comment = (Button)findViewById(R.id.comment_button);
			comment.setEnabled(false);
			comment.setVisibility(View.GONE);
		}
	}
	
	private void fetchAdditionalData() {
		// Created on the thread running onResume, so handleMessage runs there and may update
		// views; a message whose obj is null keeps the current video.
		Handler callback = new Handler() {
	        @Override
	        public void handleMessage(Message message) {
	        	Video v = (Video)message.obj;
	            
	            if (v != null) {
	            	video = v;
	            	updateTextViews();
	            }
	        }
	    };
		video.fetchYouTubeGDataOnThread(callback);
	}
	
	/**
	 * Plays only when isVideoPlayer holds, and passes playable rather than the possibly refreshed
	 * video field.
	 */
	public void playFullScreenVideo() {
		if (isVideoPlayer()) {
			playFullScreenVideo(playable);
		}
	}

}
