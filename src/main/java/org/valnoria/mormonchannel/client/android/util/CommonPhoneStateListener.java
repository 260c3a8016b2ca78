package org.valnoria.mormonchannel.client.android.util;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import org.valnoria.mormonchannel.client.android.player.StreamingMediaManager;

/**
 * Registered by every CommonActivity: pauses the current media when a call rings or is taken.
 * Resuming after the call is left to StreamingService, which resumes what it paused itself.
 */
public class CommonPhoneStateListener extends PhoneStateListener {

	protected Context context;

	public CommonPhoneStateListener(Context context) {
		this.context = context;
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		// Off-hook also covers an outgoing call being dialled, so placing a call pauses too; idle
		// does nothing.
		if (state == TelephonyManager.CALL_STATE_RINGING || state == TelephonyManager.CALL_STATE_OFFHOOK) {
			StreamingMediaManager.getInstance().pauseStreamingMedia();
		}
	}
}
