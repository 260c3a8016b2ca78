package org.valnoria.mormonchannel.client.android.stats;

import java.util.HashMap;
import java.util.Map;

/**
 * Remembers, per item id, the id the web service gave when its use was reported started, until the
 * stop is reported. Shared by the background tasks, so every access is synchronized.
 */
public class StatManager {

	private static final StatManager instance = new StatManager();

	private final Map<Integer, String> startIds = new HashMap<Integer, String>();

	private StatManager() {}

	public static StatManager getInstance() {
		return instance;
	}

	/**
	 * A second start for the same item replaces the id kept before; get returns null for an item
	 * with no start recorded.
	 */
	public synchronized void put(int itemId, String actionStartId) {
		startIds.put(itemId, actionStartId);
	}

	public synchronized String get(int itemId) {
		return startIds.get(itemId);
	}

	public synchronized void remove(int itemId) {
		startIds.remove(itemId);
	}
}
