package org.valnoria.mormonchannel.client.android.mcws.adapter;

/**
 * One entry of a static menu list: its id (returned as the list's item id), icon and label
 * resources.
 */
public class MenuItem {

	/**
	 * This id is also the adapter's item id, so it should be unique within one list.
	 */
	int id;
	int imageResId;
	int titleResId;

	public MenuItem(int id, int imageResId, int titleResId) {
		this.id = id;
		this.imageResId = imageResId;
		this.titleResId = titleResId;
	}

	public int getId() {
		return id;
	}

	public int getImageResId() {
		return imageResId;
	}

	public int getTitleResId() {
		return titleResId;
	}
}
