/*
 * Reuses the video dialog layout to show a given message as the title, with the submit button
 * hidden so only cancel remains.
 */
package org.valnoria.mormonchannel.client.android.util;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import org.valnoria.mormonchannel.client.android.R;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Video;

public class VideoActionModalInfo extends VideoActionModal {
	
	/**
	 * Text that setLayout puts in the title.
	 */
	private String msg;
	public VideoActionModalInfo(Context c, Video v, String msg) {
		super(c, v);
		this.msg = msg;
	}
	
	@Override
	protected void setLayout() {
		super.setLayout();
		updateTitle(this.msg);
		((Button) findViewById(R.id.submit_button)).setVisibility(View.GONE);
	}
}
