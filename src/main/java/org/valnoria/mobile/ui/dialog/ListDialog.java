/*
 * A SimpleDialogBase dialog whose body is a RecyclerView. The adapter and layout manager can be
 * supplied before or after the view exists. Each setter stores its value and applies it to the
 * recycler if the recycler is already there. getContentView, which runs from buildDialog during
 * onCreateDialog, inflates the list layout, supplies a default layout manager, and replays both
 * stored values. The nested Builder fills the arguments bundle and narrows each chained call's
 * return type to ListDialog.Builder.
 */
package org.valnoria.mobile.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import org.valnoria.mobile.R;
import org.valnoria.mobile.util.LdsTagUtil;

public class ListDialog extends SimpleDialogBase {

    private static final String TAG = LdsTagUtil.createTag("ldsc.", ListDialog.class);

    protected RecyclerView recyclerView;
    protected RecyclerView.Adapter adapter;
    protected RecyclerView.LayoutManager layoutManager;

    public static Builder builder(@StringRes int titleId) {
        return new Builder(titleId);
    }

    public static Builder builder(String title) {
        return new Builder(title);
    }

    @Override
    protected void buildDialog(Context context, AlertDialog.Builder builder, Bundle args) {
        builder.setView(getContentView(context));
    }

    /**
     * The value is kept so that an adapter set before show(), when recyclerView is still null, is
     * applied later by getContentView.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }

        this.adapter = adapter;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
        }

        this.layoutManager = layoutManager;
    }

    public void show(@NonNull FragmentManager fm) {
        show(fm, TAG);
    }

    @SuppressLint("InflateParams")
    private View getContentView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.lds_commons_dialog_list, null);

        recyclerView = (RecyclerView)view.findViewById(R.id.recyclerView);

        // A LinearLayoutManager is the default only when the caller supplied none. With its
        // default settings it lays items out vertically.
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(context);
        }

        // recyclerView was assigned just above, so these calls now pass the stored adapter and
        // manager to it.
        setAdapter(adapter);
        setLayoutManager(layoutManager);

        return view;
    }

    /**
     * The title and button choices all go into the args bundle. The adapter and layout manager are
     * not part of it.
     */
    public static class Builder extends BuilderBase {
        public Builder(@StringRes int titleId) {
            super(titleId);

        }

        public Builder(String title) {
            super(title);
        }

        @Override
        public ListDialog build() {
            ListDialog dlg = new ListDialog();
            dlg.setArguments(args);
            return dlg;
        }

        @Override
        public Builder theme(@StyleRes int themeId) {
            return (Builder)super.theme(themeId);
        }

        @Override
        public Builder positiveButton(@StringRes int positiveButtonTextId) {
            return (Builder)super.positiveButton(positiveButtonTextId);
        }

        @Override
        public Builder negativeButton(@StringRes int negativeButtonTextId) {
            return (Builder)super.negativeButton(negativeButtonTextId);
        }

        @Override
        public Builder neutralButton(@StringRes int neutralButtonTextId) {
            return (Builder)super.neutralButton(neutralButtonTextId);
        }
    }
}
