/*
 * Backs a ListView with a fixed list of MenuItems. It inflates one row layout per visible position
 * and fills the row's image and title from the item's resource ids.
 */
package org.valnoria.mormonchannel.client.android.mcws.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.valnoria.mormonchannel.client.android.R;

/**
 * Lists MenuItems as icon-and-label rows; getItemId gives the MenuItem's own id, so click handlers
 * can switch on it.
 */
public class MenuItemAdapter extends BaseAdapter {

	/**
	 * The list passed in is kept, not copied, so changes made to it show up after
	 * notifyDataSetChanged.
	 */
	List<MenuItem> items;
	LayoutInflater inflater;

	public MenuItemAdapter(List<MenuItem> items, Context context) {
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return items.get(position).getId();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A recycled row is reused as is; both fields are set again below, so a row never
			// keeps a previous item's icon or text.
			convertView = inflater.inflate(R.layout.drill_down_image_listing, parent, false);
		}
		MenuItem item = items.get(position);
		((ImageView) convertView.findViewById(R.id.item_image)).setImageResource(item.getImageResId());
		((TextView) convertView.findViewById(R.id.item_title_with_image)).setText(item.getTitleResId());
		return convertView;
	}
}
