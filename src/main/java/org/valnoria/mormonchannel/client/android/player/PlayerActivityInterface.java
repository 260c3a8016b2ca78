/*
 * Callbacks the media manager needs from the hosting screen: loading dialog, video flag, UI-thread
 * execution.
 */
package org.valnoria.mormonchannel.client.android.player;

import java.io.Serializable;

public interface PlayerActivityInterface extends Serializable {
	public void displayLoadingDialog();
	public void dismissLoadingDialog();
	public Boolean isVideoPlayer();
	public void runOnUiThread(Runnable action);
}
