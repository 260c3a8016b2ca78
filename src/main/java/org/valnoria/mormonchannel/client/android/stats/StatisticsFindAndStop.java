/*
 * On a background thread, takes an item id and looks up the start id that StatisticsStart stored
 * for it in StatManager. It passes that id to Commands.reportActionStop and removes the entry; an
 * item with no entry is ignored, and any error is only logged.
 */
package org.valnoria.mormonchannel.client.android.stats;

import android.os.AsyncTask;
import android.util.Log;

import org.valnoria.mormonchannel.client.android.mcws.Commands;

public class StatisticsFindAndStop extends AsyncTask<Integer, Integer, Void> {
	private final static String TAG = "MC_StatisticsStop";

	@Override
	protected Void doInBackground(Integer... params) {
		try {
			int actionId = params[0];
			StatManager statManager = StatManager.getInstance();
			String actionStartId = statManager.get(actionId);
			if (actionStartId != null) {
				Commands cmds = new Commands();
				cmds.reportActionStop(actionStartId);
				statManager.remove(actionId);
			}
		} catch (Exception e) {
			Log.e(TAG, "UnexpectedException in StatisticsStop", e);
		}
		
		return null;
	}

}
