/*
 * Shows header rows in a leanback grid and keeps two pieces of per-row state in step with it: the
 * item-selection listener and the entrance-transition state. Both are stored in fields and reach
 * the rows two ways. When a setter runs, forEachAttachedRow pushes them to rows already on screen,
 * and each row that attaches later gets them through setupRow from the bridge adapter's listener,
 * so the setters may be called before or after the view exists. Selection flows from the grid's
 * child-selected callback into onRowSelected, which tracks one selected holder and flips the
 * presenters' selected state, while onTransitionStart and onTransitionEnd bracket menu movement.
 */
package org.solbevan.android.leanbacknavigation.support;

import android.os.Bundle;
import android.support.v17.leanback.widget.ItemBridgeAdapter;
import android.support.v17.leanback.widget.ObjectAdapter;
import android.support.v17.leanback.widget.OnChildViewHolderSelectedListener;
import android.support.v17.leanback.widget.OnItemViewSelectedListener;
import android.support.v17.leanback.widget.RowPresenter;
import android.support.v17.leanback.widget.VerticalGridView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.solbevan.android.leanbacknavigation.R;

/**
 * A support fragment showing the rows of an ObjectAdapter (each row drawn by a RowPresenter, such
 * as ListRowPresenter) in a VerticalGridView with the id container_list. The selected row is told
 * so through its presenter, which reports the selected item to the OnItemViewSelectedListener.
 */
public class RowsFragment extends Fragment {

    /**
     * Sits between the ObjectAdapter and the grid and outlives each view, so the listener set once
     * in the constructor serves every view the fragment creates.
     */
    private final ItemBridgeAdapter bridgeAdapter = new ItemBridgeAdapter();
    private ObjectAdapter adapter;
    private VerticalGridView verticalGridView;
    private OnItemViewSelectedListener onItemViewSelectedListener;
    /**
     * The one row currently shown as selected, or null; it belongs to the current view and is
     * dropped when that view is destroyed or the holder is unbound.
     */
    private ItemBridgeAdapter.ViewHolder selectedViewHolder;
    /**
     * Last state asked for by setEntranceTransitionState; false by default, so rows start in the
     * end state unless told otherwise.
     */
    private boolean entranceStartState = false;

    public RowsFragment() {
        bridgeAdapter.setAdapterListener(new ItemBridgeAdapter.AdapterListener() {
            @Override
            public void onAttachedToWindow(ItemBridgeAdapter.ViewHolder vh) {
                // Each row is configured as it attaches, so rows created after a setter ran still
                // get the current listener and entrance state.
                setupRow(vh);
            }

            @Override
            public void onUnbind(ItemBridgeAdapter.ViewHolder vh) {
                // A recycled holder must not carry the selected look into its next binding, so the
                // selection is cleared before it is reused.
                if (vh == selectedViewHolder) {
                    setRowViewSelected(vh, false);
                    selectedViewHolder = null;
                }
            }
        });
    }

    /**
     * The layout must hold a VerticalGridView with the id container_list.
     */
    protected int getLayoutResourceId() {
        return R.layout.lb_rows_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResourceId(), container, false);
        verticalGridView = (VerticalGridView) view.findViewById(R.id.container_list);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching the bridge adapter here rather than in setAdapter lets the ObjectAdapter be
        // set before the view exists.
        verticalGridView.setAdapter(bridgeAdapter);
        verticalGridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child,
                                                  int position, int subposition) {
                onRowSelected((ItemBridgeAdapter.ViewHolder) child);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view references turns the guarded methods below into no-ops until a new
        // view is created; the bridge adapter and the stored settings are kept.
        verticalGridView = null;
        selectedViewHolder = null;
    }

    public VerticalGridView getVerticalGridView() {
        return verticalGridView;
    }

    public ObjectAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ObjectAdapter adapter) {
        this.adapter = adapter;
        // The grid only ever sees the bridge adapter, so the new rows reach it through this call.
        bridgeAdapter.setAdapter(adapter);
    }

    public void setOnItemViewSelectedListener(OnItemViewSelectedListener listener) {
        onItemViewSelectedListener = listener;
        forEachAttachedRow(new RowAction() {
            @Override
            public void run(RowPresenter presenter, RowPresenter.ViewHolder rowViewHolder) {
                rowViewHolder.setOnItemViewSelectedListener(onItemViewSelectedListener);
            }
        });
    }

    /**
     * @param startState true puts the rows in the state the entrance transition starts from,
     *                   false in its end state
     */
    public void setEntranceTransitionState(boolean startState) {
        // Stored first so rows attaching later through setupRow get the same state.
        entranceStartState = startState;
        forEachAttachedRow(new RowAction() {
            @Override
            public void run(RowPresenter presenter, RowPresenter.ViewHolder rowViewHolder) {
                // The presenter's flag takes the opposite sense to startState, so startState true
                // is passed as false here.
                presenter.setEntranceTransitionState(rowViewHolder, !entranceStartState);
            }
        });
    }

    /**
     * Keeps the rows still (no child animation, pruning or focus search) while the menu moves.
     */
    protected void onTransitionStart() {
        // Does nothing while the fragment has no view.
        if (verticalGridView != null) {
            verticalGridView.setAnimateChildLayout(false);
            verticalGridView.setPruneChild(false);
            verticalGridView.setFocusSearchDisabled(true);
        }
    }

    protected void onTransitionEnd() {
        if (verticalGridView != null) {
            verticalGridView.setAnimateChildLayout(true);
            verticalGridView.setPruneChild(true);
            verticalGridView.setFocusSearchDisabled(false);
        }
    }

    /**
     * Aligns the selected row at a fixed pixel offset from the top.
     */
    public void setWindowAlignmentFromTop(int alignedTop) {
        if (verticalGridView != null) {
            verticalGridView.setWindowAlignmentOffset(alignedTop);
            // Disabling the percent makes the pixel offset the only key line, and NO_EDGE keeps
            // that key line for the first and last rows too instead of snapping to the grid's
            // edges.
            verticalGridView.setWindowAlignmentOffsetPercent(VerticalGridView.WINDOW_ALIGN_OFFSET_PERCENT_DISABLED);
            verticalGridView.setWindowAlignment(VerticalGridView.WINDOW_ALIGN_NO_EDGE);
        }
    }

    /**
     * Aligns each row by its top edge.
     */
    public void setItemAlignment() {
        if (verticalGridView != null) {
            // Offset 0 with the percent disabled puts each row's alignment point exactly on its
            // top edge, which is what meets the key line set by setWindowAlignmentFromTop.
            verticalGridView.setItemAlignmentOffset(0);
            verticalGridView.setItemAlignmentOffsetPercent(VerticalGridView.ITEM_ALIGN_OFFSET_PERCENT_DISABLED);
        }
    }

    void onRowSelected(ItemBridgeAdapter.ViewHolder vh) {
        // Repeated reports for the same row are ignored so its presenter is not toggled twice.
        if (vh == selectedViewHolder) {
            return;
        }
        // The old row is deselected before the field moves, so at most one row is shown selected;
        // a null vh just clears the selection.
        if (selectedViewHolder != null) {
            setRowViewSelected(selectedViewHolder, false);
        }
        selectedViewHolder = vh;
        if (vh != null) {
            setRowViewSelected(vh, true);
        }
    }

    private void setupRow(ItemBridgeAdapter.ViewHolder vh) {
        // The cast assumes every row uses a RowPresenter; the row holder is looked up from the
        // presenter using the bridge holder's inner view holder.
        RowPresenter presenter = (RowPresenter) vh.getPresenter();
        RowPresenter.ViewHolder rowViewHolder = presenter.getRowViewHolder(vh.getViewHolder());
        rowViewHolder.setOnItemViewSelectedListener(onItemViewSelectedListener);
        presenter.setEntranceTransitionState(rowViewHolder, !entranceStartState);
    }

    private static void setRowViewSelected(ItemBridgeAdapter.ViewHolder vh, boolean selected) {
        ((RowPresenter) vh.getPresenter()).setRowViewSelected(vh.getViewHolder(), selected);
    }

    private void forEachAttachedRow(RowAction action) {
        // No view means no attached rows; the stored field values still reach rows later through
        // setupRow.
        if (verticalGridView == null) {
            return;
        }
        // Only children currently laid out are visited; rows off screen are configured by setupRow
        // when they attach.
        for (int i = 0; i < verticalGridView.getChildCount(); i++) {
            ItemBridgeAdapter.ViewHolder vh = (ItemBridgeAdapter.ViewHolder)
                    verticalGridView.getChildViewHolder(verticalGridView.getChildAt(i));
            RowPresenter presenter = (RowPresenter) vh.getPresenter();
            action.run(presenter, presenter.getRowViewHolder(vh.getViewHolder()));
        }
    }

    private interface RowAction {
        void run(RowPresenter presenter, RowPresenter.ViewHolder rowViewHolder);
    }
}
