/*
 * Binds a list of Displayable items to list rows, choosing one of three layouts per item: a video
 * row with a description and a tappable disclosure area, an image row, or a text row with a
 * description. Each row keeps a ViewHolder in its tag. The holder stores the current item and the
 * adapter, so the disclosure listener, set once at inflation, always acts on the item last bound.
 * Images load through the adapter's DrawableManager, whose pause state is exposed so callers can
 * stop new loads. Text size comes from a saved preference.
 */
package org.valnoria.mormonchannel.client.android.mcws.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import org.valnoria.mormonchannel.client.android.R;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Displayable;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Playable;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Video;

public class DrillDownAdapter extends BaseAdapter {
	/**
	 * Read once from the "MCAA" preference key "TextSize", defaulting to 14. Video rows ignore it
	 * and use 17.
	 */
	float prefTextSize;
	Context context;
	List<? extends Displayable> items;
	boolean hasImages;
	public DrawableManager drawableManager;

	LayoutInflater inflater;
	
	public DrillDownAdapter(Context context, List<? extends Displayable> items, boolean hasImages) {
		
		SharedPreferences settings = context.getSharedPreferences("MCAA", Context.MODE_PRIVATE);
		
		prefTextSize = settings.getFloat("TextSize", 14);
		this.context = context;
		this.items = items;
		this.hasImages = hasImages;
		this.inflater = LayoutInflater.from(context);
		this.drawableManager = new DrawableManager();
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	public Object getItem(int pos) {
		return items.get(pos);
	}

	public long getItemId(int pos) {
		return items.get(pos).getID();
	}

	@Override
	public int getViewTypeCount() {
		// Must match the four values getItemViewType returns, so the list only recycles a row into
		// an item with the same layout.
		return 4;
	}

	@Override
	public int getItemViewType(int pos) {
		Displayable item = items.get(pos);
		if (item instanceof Video) return 0;
		if (item.hasImage()) {
			return (item.getLayoutDirection() == Displayable.LayoutDirection.LAYOUT_TEXT_BELOW_IMAGE) ? 1 : 2;
		}
		return 3;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		Displayable item = items.get(position);
		float tSize = prefTextSize;

		// Layout is picked only when a row is first inflated; a recycled row is only handed back
		// for an item of the same view type.
		if (convertView == null) {
			holder = new ViewHolder();
			holder.setAdapter(this);
			
			if (item instanceof Video) {
				convertView = inflater.inflate(R.layout.drill_down_video_listing, null);
        		holder.title = (TextView)convertView.findViewById(R.id.item_title);
        		holder.detail1 = (TextView)convertView.findViewById(R.id.item_detail1);
				holder.disclosure = convertView.findViewById(R.id.item_disclosure_area);
				holder.setDisclosureClickListener();
        		holder.image = (ManagedImageView)convertView.findViewById(R.id.item_image);
        		holder.image.setDefaultDrawable(holder.image.getDrawable());
        		tSize = 17;
        	} else if (item.hasImage()) {
        		convertView = inflater.inflate(R.layout.drill_down_image_listing, null);
        		// The vertical orientation is set only at inflation. Types 1 and 2 have separate
        		// recycled rows, so a row never needs to be switched back.
        		if (item.getLayoutDirection() == Displayable.LayoutDirection.LAYOUT_TEXT_BELOW_IMAGE) {
	        		LinearLayout drillDownContainer = (LinearLayout) convertView.findViewById(R.id.drill_down_image_listing);
	        		drillDownContainer.setOrientation(LinearLayout.VERTICAL);
        		}
        		holder.title = (TextView)convertView.findViewById(R.id.item_title_with_image);
         		holder.image = (ManagedImageView)convertView.findViewById(R.id.item_image);
        		holder.image.setDefaultDrawable(holder.image.getDrawable());
        	} else {
        		convertView = inflater.inflate(R.layout.drill_down_listing, null);
        		holder.title = (TextView)convertView.findViewById(R.id.item_title_no_image);
        		holder.detail1 = (TextView)convertView.findViewById(R.id.item_detail_no_image);
        	}
			convertView.setTag(holder);
			// Size is applied only when a row is inflated; recycled rows keep the size they were
			// given.
			holder.setTextSize(tSize);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		
		holder.setItem(item);
		holder.title.setText(item.getTitle());
		
		// Only video and text rows set detail1. Image rows leave it null and show no description.
		if (holder.detail1 != null) {
			holder.detail1.setText(item.getDescription());
		}
		if  (holder.image != null) {
			String imageUrl = item.getImage();
			// Spaces become %20 before the URL is compared and fetched, so the cache key and the
			// URL checked on the view take the same form.
			if (imageUrl != null) imageUrl = imageUrl.replace(" ", "%20");
		    holder.setImageURL(imageUrl);
		}
		
		return convertView;
	}

	/**
	 * Holds a row's views plus the bound item and adapter. The image is null for text rows, and
	 * the disclosure area is set only for video rows.
	 */
	static class ViewHolder {
		ManagedImageView image;
		TextView title;
		TextView detail1;

		View disclosure;
		DrillDownAdapter adapter;
		Displayable item;
		
		void setAdapter(DrillDownAdapter dda) {
			adapter = dda;
		}
		
		void setItem(Displayable i) {
			item = i;
		}
		
		void setTextSize(float size) {
			title.setTextSize(size);
			// The description is 4 smaller than the title; for example, a video row at 17 gives
			// 13.
			if (detail1 != null) detail1.setTextSize(size-4);
		}
		
		/**
		 * Needs disclosure assigned first. It is called once at inflation, and the listener reads
		 * item at click time.
		 */
		void setDisclosureClickListener() {
			if (disclosure != null) {
				disclosure.setOnClickListener(new  View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (item != null) {
							adapter.handleDisclosureClick(item);
						}						
					}
				});
			}
		}
		
		/**
		 * Skips the load when the view already wants this URL, as when a row is rebound to the
		 * same item. The stored URL is cleared while the manager is paused, so such rows load
		 * again after a resume.
		 */
		void setImageURL(String newURL) {
			// only reload when the view does not already show this URL
			if (image != null && !image.checkImageURL(newURL)) {
				image.setImageURL(newURL);
				adapter.loadImage(image);
			}
		}
	}
	
	public void setTextViewText(TextView view, String text, Displayable item) {
		if (view != null) {
			if (text == null || text.length()==0) {
				// Null or empty text hides the view: INVISIBLE for a Video, so the row keeps its
				// spacing, and GONE otherwise, so the space collapses.
				view.setVisibility((item instanceof Video) ? View.INVISIBLE: View.GONE);			}			else {
				view.setVisibility(View.VISIBLE);
				view.setText(text);
			}
		}
	}
	
	public void loadImage(ManagedImageView view) {
		drawableManager.fetchDrawableOnThread(view);
	}
	
	/**
	 * Synchronized on the adapter, so only one call downloads at a time. Decodes through an
	 * 8192-byte buffer with BitmapFactory, which returns null when the data cannot be decoded.
	 */
	public synchronized Bitmap getImage(String imgUrl) {
		URLConnection conn;
		InputStream is = null;
		try {
			conn = new URL(imgUrl).openConnection();
			conn.connect();
			is = conn.getInputStream();
		} catch (MalformedURLException e) {
			Log.e("Error opening image", imgUrl, e);
		} catch (IOException e) {
			Log.e("Error opening image", imgUrl, e);
		}

		BufferedInputStream bis = new BufferedInputStream(is, 8192);
	    Bitmap image = BitmapFactory.decodeStream(bis);
	    
	    if (is != null)	try { is.close();} catch (IOException e) {}
	    return image;
	}
	
	public void handleDisclosureClick(Displayable item) {
		// Position comes from indexOf, meaning the first item equal to this one. The cast needs a
		// Playable item; this is reached only from the disclosure area, which only video rows set
		// up.
		int position = items.indexOf(item);
		((Playable)item).startPlayerActivity(context, position, null, null);		
	}
	
	/**
	 * Pausing affects only loads requested after the call.
	 */
	public void setDrawableManagerIsPaused(boolean isPaused) {
		if (isPaused) {
			drawableManager.pauseManager();
		} else {
			drawableManager.resumeManager();
		}
	}
}
