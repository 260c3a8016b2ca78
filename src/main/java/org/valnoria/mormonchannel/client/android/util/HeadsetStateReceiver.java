package org.valnoria.mormonchannel.client.android.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.valnoria.mormonchannel.client.android.Player;

/**
 * Only records headset state when registered on a Player; the "state" extra 0 means unplugged, any
 * other value plugged.
 */
public class HeadsetStateReceiver extends BroadcastReceiver {
    
    @Override
    public void onReceive(Context context, Intent intent) {
    	if (context instanceof Player) {
    		Player player = (Player) context;
	        if(intent.getExtras().getInt("state") == 0) {
	            // Both branches set 0, so the previous -1 state is not preserved.
	            if (player.headsetPluggedIn == -1) {
	            	player.headsetPluggedIn = 0;
	            } else {
	            	player.headsetPluggedIn = 0;
	            }
	        } else {
	        	player.headsetPluggedIn = 1;
	        }
    	}
    }
}
