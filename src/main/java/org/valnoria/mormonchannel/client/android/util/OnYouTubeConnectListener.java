/*
 * Single-method callback for a YouTube connection that returns a boolean.
 */
package org.valnoria.mormonchannel.client.android.util;

public interface OnYouTubeConnectListener {
	public boolean onYouTubeConnect();

}
