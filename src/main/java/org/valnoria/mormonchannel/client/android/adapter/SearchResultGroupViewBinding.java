/*
 * Fills the header row of a SearchResultGroup with the group's item count and name, always in
 * expandable_list_group. The two TextViews are looked up once per view and cached in a holder
 * stored as the view's tag.
 */
package org.valnoria.mormonchannel.client.android.adapter;

import android.view.View;
import android.widget.TextView;

import org.valnoria.mormonchannel.client.android.R;

public class SearchResultGroupViewBinding implements ViewBinding {
    @Override
    public void bind(View v, Object item, FixedExpandableListAdapter adapter) {

        ViewHolder holder = (ViewHolder) v.getTag();
        if (holder == null) {
            holder = new ViewHolder();
            holder.itemCount = (TextView) v.findViewById(R.id.group_item_count);
            holder.label     = (TextView) v.findViewById(R.id.group_label);
            v.setTag(holder);
        }

        SearchResultGroup group = (SearchResultGroup) item;
        // The count is turned into text because setText with an int would be read as a string
        // resource id.
        holder.itemCount.setText(Integer.toString(group.getGroupSize()));
        holder.label.setText(group.getName());
    }

    @Override
    public int getLayout(Object item) {
        return R.layout.expandable_list_group;
    }

    static class ViewHolder {
        TextView itemCount;
        TextView label;
    }
}
