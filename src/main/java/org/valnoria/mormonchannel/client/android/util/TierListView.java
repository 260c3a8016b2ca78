/*
 * Lists items and pauses the adapter's drawable manager while the list is being touched or flung.
 * When scrolling settles to idle, it resumes the manager and refreshes the rows. Each constructor
 * installs the same scroll listener, so the behaviour holds however the view is created. Scroll
 * position changes themselves are ignored.
 */
package org.valnoria.mormonchannel.client.android.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import org.valnoria.mormonchannel.client.android.mcws.adapter.DrillDownAdapter;

public class TierListView extends ListView {

	public TierListView(Context context) {
		super(context);
		setScrollListener();
	}

	public TierListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScrollListener();
	}

	public TierListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setScrollListener();
	}
	
	private void setScrollListener() {

		setOnScrollListener(new OnScrollListener() {

			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	
			}
	
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				
				if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
				   resumeDrawableManager();
				} else if (scrollState == OnScrollListener.SCROLL_STATE_FLING) {
					pauseDrawableManager();
				} else if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)  {
					pauseDrawableManager();
				}
				
			}
		});
	}

	public void pauseDrawableManager() {
		// The adapter must be a DrillDownAdapter or the cast throws. With no adapter set, the call
		// does nothing.
		DrillDownAdapter ddAdapter = (DrillDownAdapter)getAdapter();
		if (ddAdapter != null) {
			ddAdapter.drawableManager.pauseManager();
		}		
	}

	public void resumeDrawableManager() {
		DrillDownAdapter ddAdapter = (DrillDownAdapter)getAdapter();
		if (ddAdapter != null) {
			ddAdapter.drawableManager.resumeManager();
			// Refreshing after resume redraws the rows that were shown while the manager was
			// paused.
			ddAdapter.notifyDataSetChanged();
		}	
	}

}
