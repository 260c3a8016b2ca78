/*
 * Callback that is handed a twitter4j Twitter connection object.
 */
package org.valnoria.mormonchannel.client.android.util;

import twitter4j.Twitter;

public interface OnTwitterConnectListener {
	public void onTwitterConnect(final Twitter connection);
}
