package com.devbrackets.android.recyclerext.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Replacement for the unserved RecyclerExt library: only the members this app calls. A ViewHolder
 * that listens for clicks on its item view and hands them to the listener set with
 * setOnClickListener.
 */
public abstract class ClickableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public interface OnClickListener {
        void onClick(ClickableViewHolder viewHolder);
    }

    private OnClickListener onClickListener;

    public ClickableViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onClick(View view) {
        if (onClickListener != null) {
            onClickListener.onClick(this);
        }
    }
}
