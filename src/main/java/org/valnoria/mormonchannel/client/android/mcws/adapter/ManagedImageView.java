/*
 * An ImageView that remembers the URL it should show and a default drawable. Background loads can
 * then drop results meant for a URL the view no longer wants, and a recycled view can go back to
 * its placeholder.
 */
package org.valnoria.mormonchannel.client.android.mcws.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ManagedImageView extends ImageView {
	private String imageURL = null;	
	private Drawable defaultDrawable;
	
	public ManagedImageView(Context context) {
		super(context);
	}
	
	public ManagedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public ManagedImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public void setImageURL(String url) {
		imageURL = url;
	}
	
	public String getImageURL() {
		return imageURL;
	}
	
	/**
	 * A null stored URL never matches, not even a null argument, so a cleared view always counts
	 * as needing a load.
	 */
	public boolean checkImageURL(String url) {
		return (imageURL == null) ? false : imageURL.equals(url);
	}
	
	public void setDefaultDrawable(Drawable d) {
		this.defaultDrawable = d;
	}
	
	public void resetToDefaultDrawable() {
		this.setImageDrawable(defaultDrawable);
		this.invalidate();
	}

}
