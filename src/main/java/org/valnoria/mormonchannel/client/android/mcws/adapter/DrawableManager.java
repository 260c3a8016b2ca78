/*
 * Loads images from URLs as Drawables and keeps each result in a shared in-memory map keyed by
 * URL, so later requests for the same URL skip the network. fetchDrawable does the blocking fetch
 * and decode. fetchDrawableOnThread and fetchBackgroundDrawableOnThread run it on a new thread and
 * hand the result back, through a Handler, to the thread that made the call. There it is put on a
 * ManagedImageView or set as a view's background. The paused flag only stops new image-view loads;
 * cached images are still shown while paused, and background loads ignore the flag.
 */
package org.valnoria.mormonchannel.client.android.mcws.adapter;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.valnoria.mormonchannel.client.android.util.BackgroundDrawable;

public class DrawableManager {
	private boolean isPaused = false;
	
    /**
     * Wrapped in a synchronized map because worker threads write to it while the calling thread
     * reads it. No code here removes entries, so they stay for the life of the manager.
     */
    private final Map<String, Drawable> drawableMap;
     
    public DrawableManager() {
        drawableMap = Collections.synchronizedMap(new HashMap<String, Drawable>());
    }
     
    /**
     * Returns null without caching when fetch gives no stream (a null URL or a noimage.png URL) or
     * when the URL or connection fails, so those URLs are tried again on the next request.
     */
    public Drawable fetchDrawable(String urlString) {
    	Drawable drawable = null;
    	InputStream is = null;
    	
        // Uses containsKey and then get, not get alone, because a cached null is a real entry: it
        // records a download whose decode failed.
        if (drawableMap.containsKey(urlString)) {
            return drawableMap.get(urlString);
        }
 
        try {
            is = fetch(urlString);
            if (is==null) {
            	return null;
            } else {
            	drawable = Drawable.createFromStream(is, "src");
            }
 
            // a failed decode is cached as well, so it is not fetched again
            drawableMap.put(urlString, drawable);
        } catch (MalformedURLException e) {        	
            Log.e(this.getClass().getSimpleName(), "fetchDrawable failed", e);
            return null;
        } catch (IOException e) {
            Log.e(this.getClass().getSimpleName(), "fetchDrawable failed", e);
            return null;
        }
     
        return drawable;
    }
     
    /**
     * The Handler below is bound to the calling thread's Looper, so this must be called from a
     * thread that has one, such as the UI thread.
     */
    public void fetchDrawableOnThread(final ManagedImageView imageView) {
    	final String urlString = imageView.getImageURL();

        // A cache hit is applied at once, with no thread. When paused, the view's URL is cleared,
        // so checkImageURL fails on the next bind for the same URL and ViewHolder.setImageURL asks
        // for the load again.
        if (drawableMap.containsKey(urlString)) {
            imageView.setImageDrawable(drawableMap.get(urlString));
        } else if (isPaused) {
        	// just set it to null and dump out
        	imageView.setImageURL(null);
            imageView.resetToDefaultDrawable();
        } else {    	
	         final Handler handler = new Handler() {
	             @Override
	             public void handleMessage(Message message) {
	            	 // ignore the result if the view has been recycled for another URL
	            	 if (imageView.checkImageURL(urlString)) {
	            		 imageView.setImageDrawable((Drawable) message.obj);
	            		 imageView.invalidate();
	            	 }
	             }
	         };
	     
	         Thread thread = new Thread() {
	             @Override
	             public void run() {
	                 Drawable drawable = fetchDrawable(urlString);
	                 // The what value of 1 is never read; handleMessage uses only obj, which is
	                 // the drawable or null.
	                 Message message = handler.obtainMessage(1, drawable);
	                 handler.sendMessage(message);
	             }
	         };
	     
	         // The default picture is shown while the fetch runs, so a recycled row does not keep
	         // its previous item's image.
	         imageView.resetToDefaultDrawable();
	         thread.start();
	    }
    }
    
    
    /**
     * Unlike the image-view path, this has no stale-result check and does not read the paused
     * flag, so whichever fetch finishes last sets the view's background.
     */
    public void fetchBackgroundDrawableOnThread(final String urlString, final View view) {
	    if (drawableMap.containsKey(urlString)) {
	    	Drawable d = drawableMap.get(urlString);
	    	setBackgroundDrawableForView(view, d);
	    } else {
	    	// Clears any earlier background to transparent while the fetch runs.
	    	setBackgroundDrawableForView(view, null);
	
	    	view.invalidate();
	    	final Handler handler = new Handler() {
		    	@Override
	            public void handleMessage(Message message) {
		    		setBackgroundDrawableForView(view, (Drawable) message.obj);
	            }
	        };
	     
	        Thread thread = new Thread() {
	            @Override
	            public void run() {
	                Drawable drawable = fetchDrawable(urlString);
	                Message message = handler.obtainMessage(1, drawable);
	                handler.sendMessage(message);
	            }
	        };
	     
	        thread.start();
	    }
    }
    
    /**
     * A null drawable, including the result of a failed fetch, gives ColorDrawable(0), which is
     * fully transparent. A null view does nothing.
     */
    public  void  setBackgroundDrawableForView(View v, Drawable d) {
    	if (v != null) {
	    	if (d!=null) {
	    		final BackgroundDrawable bg = new BackgroundDrawable(v, d);
	    		if (bg!=null) {            			
	    			bg.setScaleType(BackgroundDrawable.SCALE_CENTER_CROP);
	    			
	    			v.setBackgroundDrawable(bg);
	    			v.invalidate();
	    			return;
	        	}
	    	} 
		
			v.setBackgroundDrawable(new ColorDrawable(0));
			v.invalidate();
    	}
    }
    
    /**
     * Returns the response body stream of a plain GET. It returns null for a null URL or any URL
     * containing noimage.png, which fetchDrawable treats as having no image and does not cache.
     */
    private InputStream fetch(String urlString) throws MalformedURLException, IOException {
    	if (urlString == null) return null;
    	
    	// check for "noimage" and return null
    	if (urlString.contains("noimage.png")) {
    		return null;
    	}
    	
        DefaultHttpClient httpClient = new DefaultHttpClient();
        HttpGet request = new HttpGet(urlString);
        HttpResponse response = httpClient.execute(request);
        return response.getEntity().getContent();
    }
    
    /**
     * Only fetchDrawableOnThread reads the flag. Loads already running still finish and post their
     * result.
     */
    public void pauseManager() {
    	isPaused = true;
    }
    
    public void resumeManager() {
    	isPaused = false;
    }
    
}
