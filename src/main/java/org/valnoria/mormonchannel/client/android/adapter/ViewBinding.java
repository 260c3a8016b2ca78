/*
 * Contract for mapping an item to a layout id and filling that view.
 */
package org.valnoria.mormonchannel.client.android.adapter;

import android.view.View;

public interface ViewBinding {
    void bind(View v, Object item, FixedExpandableListAdapter adapter);
    int getLayout(Object item);
}
