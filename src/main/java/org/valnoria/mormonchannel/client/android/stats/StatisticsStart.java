/*
 * Reports the start of an action on a background thread and stores the returned start id in
 * StatManager under the item id, where StatisticsFindAndStop later finds it. While device
 * information is incomplete, the report is deferred through a callback that retries it.
 */
package org.valnoria.mormonchannel.client.android.stats;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import org.valnoria.mormonchannel.client.android.mcws.Commands;
import org.valnoria.mormonchannel.client.android.util.DeviceInfoCallback;
import org.valnoria.mormonchannel.client.android.util.DeviceInfoFactory;
import org.valnoria.mormonchannel.client.android.util.IDeviceInfo;

public class StatisticsStart extends AsyncTask<Object, Integer, Void> {

	private final static String TAG = "MC_StatisticsStart";

	@Override
	protected Void doInBackground(Object... params) {
		// Params must be (Integer type, Integer item id, Context); other types skip the report
		// silently, and failures inside are only logged.
		if (params[0] instanceof Integer &&
				params[1] instanceof Integer &&
				params[2] instanceof Context)
		{
		
			try {
				final int type = (Integer) params[0];
				final int id = (Integer) params[1];
				final Context ctx = (Context) params[2];
				
				reportActionStart(type, id, ctx);
			} catch (Exception e) {
				Log.e(TAG, "UnexpectedException in StatisticsStart", e);
			}
		}
		
		return null;
	}
	
	
	private void reportActionStart(final int type, final int id, final Context ctx) {
		IDeviceInfo deviceInfo = DeviceInfoFactory.get(ctx);
		
		if(deviceInfo.isComplete()) {
		
			Commands cmds = new Commands();
			String actionStartId = cmds.reportActionStart(type, id, deviceInfo, ctx);
			// Null or empty start ids are not stored, so no stop is reported for that item; keys
			// are item ids alone, so a later start overwrites an earlier one.
			if(actionStartId != null && actionStartId.length() > 0) {
				StatManager statManager = StatManager.getInstance();
				// store the action id with its item id
				statManager.put(id, actionStartId);
			}
		} else {
			// retry once the device info is complete
			deviceInfo.setCallback(new DeviceInfoCallback() {

				@Override
				public String onComplete(IDeviceInfo deviceInfo) {
					reportActionStart(type, id, ctx);
					return null;
				}
				
			});
		}
		
	}

}
