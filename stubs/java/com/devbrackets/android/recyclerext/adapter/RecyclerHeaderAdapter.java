package com.devbrackets.android.recyclerext.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for the unserved RecyclerExt library: only the members this app calls. An adapter
 * over child items that puts a header row before each run of consecutive children with the same
 * getHeaderId; adapter positions count the header rows, child positions do not. The header
 * rows are worked out again on each call.
 */
public abstract class RecyclerHeaderAdapter<H extends RecyclerView.ViewHolder, C extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_CHILD = 0;
    private static final int VIEW_TYPE_HEADER = 1;

    public abstract H onCreateHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract C onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindHeaderViewHolder(H holder, int firstChildPosition);

    public abstract void onBindChildViewHolder(C holder, int childPosition);

    public abstract long getHeaderId(int childPosition);

    public abstract int getChildCount();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            return onCreateHeaderViewHolder(parent, viewType);
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int childPosition = getChildPosition(position);
        if (isHeader(position)) {
            onBindHeaderViewHolder((H) holder, childPosition);
        } else {
            onBindChildViewHolder((C) holder, childPosition);
        }
    }

    @Override
    public int getItemCount() {
        return getChildCount() + getHeaderPositions().size();
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? VIEW_TYPE_HEADER : VIEW_TYPE_CHILD;
    }

    /**
     * The child position for an adapter position; for a header row it is the first child under
     * that header.
     */
    public int getChildPosition(int adapterPosition) {
        int headersBefore = 0;
        for (int headerPosition : getHeaderPositions()) {
            if (headerPosition > adapterPosition) {
                break;
            }
            headersBefore++;
        }
        return adapterPosition - headersBefore + (isHeader(adapterPosition) ? 1 : 0);
    }

    private boolean isHeader(int adapterPosition) {
        return getHeaderPositions().contains(adapterPosition);
    }

    /** Adapter position of each header row, ascending. */
    private List<Integer> getHeaderPositions() {
        List<Integer> headerPositions = new ArrayList<>();
        int childCount = getChildCount();
        for (int childPosition = 0; childPosition < childCount; childPosition++) {
            if (childPosition == 0 || getHeaderId(childPosition) != getHeaderId(childPosition - 1)) {
                headerPositions.add(childPosition + headerPositions.size());
            }
        }
        return headerPositions;
    }
}
