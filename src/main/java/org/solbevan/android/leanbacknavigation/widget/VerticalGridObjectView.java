/*
 * Adapts a leanback ObjectAdapter for this vertical grid by wrapping it in an ItemBridgeAdapter,
 * which is rebuilt whenever a new ObjectAdapter is set. It also offers helpers that pause child
 * animation, pruning and focus search around a transition, and that set fixed-offset item and
 * window alignment.
 */
package org.solbevan.android.leanbacknavigation.widget;

import android.content.Context;
import android.support.v17.leanback.widget.ItemBridgeAdapter;
import android.support.v17.leanback.widget.ListRow;
import android.support.v17.leanback.widget.ObjectAdapter;
import android.support.v17.leanback.widget.Row;
import android.support.v17.leanback.widget.VerticalGridView;
import android.util.AttributeSet;

/**
 * A VerticalGridView which can be used with an ObjectAdapter, similar to RowsFragment for
 * BrowseFragment
 */
public class VerticalGridObjectView extends VerticalGridView {
    /**
     * Kept so updateAdapter() can rebuild the bridge from it.
     */
    private ObjectAdapter adapter;
    private ItemBridgeAdapter mBridgeAdapter;
    /**
     * -1 means there is no selection to reapply after the adapter changes.
     */
    private int selectedPosition = -1;

    public VerticalGridObjectView(Context context) {
        super(context);
    }

    public VerticalGridObjectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalGridObjectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(ObjectAdapter adapter) {
        this.adapter = adapter;
        updateAdapter();
    }

    protected void updateAdapter() {
        // Cleared first so a null ObjectAdapter leaves the grid with no adapter rather than a
        // stale bridge.
        mBridgeAdapter = null;

        if (adapter != null) {
            mBridgeAdapter = new ItemBridgeAdapter(adapter);
        }

        // mBridgeAdapter is typed as ItemBridgeAdapter, so this resolves to the inherited
        // RecyclerView setAdapter, not the ObjectAdapter overload, and does not recurse.
        setAdapter(mBridgeAdapter);

        if (mBridgeAdapter != null && selectedPosition != -1) {
            setSelectedPosition(selectedPosition);
        }
    }

    public final ObjectAdapter getObjectAdapter() {
        return adapter;
    }

    /**
     * Only a ListRow yields an item; any other Row type gives null.
     */
    public Object getItem(Row row, int position) {
        if (row instanceof ListRow) {
            return ((ListRow) row).getAdapter().get(position);
        }
        else {
            return null;
        }
    }

    /**
     * Undone by onTransitionEnd(), so the two calls are meant to be paired.
     */
    protected void onTransitionStart() {
        setAnimateChildLayout(false);
        setPruneChild(false);
        setFocusSearchDisabled(true);
    }

    protected void onTransitionEnd() {
        setAnimateChildLayout(true);
        setPruneChild(true);
        setFocusSearchDisabled(false);
    }

    /**
     * Aligns items by a fixed offset instead of a percentage.
     */
    public void setItemAlignment() {
        // align items with no offset
        setItemAlignmentOffset(0);
        setItemAlignmentOffsetPercent(VerticalGridView.ITEM_ALIGN_OFFSET_PERCENT_DISABLED);
    }

    public void setWindowAlignmentFromTop(int alignedTop) {
        // align to a fixed position from top
        setWindowAlignmentOffset(alignedTop);
        setWindowAlignmentOffsetPercent(VerticalGridView.WINDOW_ALIGN_OFFSET_PERCENT_DISABLED);
        setWindowAlignment(VerticalGridView.WINDOW_ALIGN_NO_EDGE);
    }

}
