/*
 * Hosts a grid of items as menu content. onCreateView makes a FrameLayout dock, onViewCreated
 * builds the grid view from the presenter set beforehand and adds it to the dock, and bindGrid
 * binds the adapter once both the view and the adapter exist, so setAdapter may come before or
 * after the view. The selected position lives in a field that the grid's selection callback
 * updates and bindGrid restores, so it survives the view being destroyed and recreated. The
 * NavigationContent callbacks freeze or release the grid during menu transitions and forward
 * entrance state to the presenter.
 */
package org.solbevan.android.leanbacknavigation.support;

import android.os.Bundle;
import android.support.v17.leanback.widget.ObjectAdapter;
import android.support.v17.leanback.widget.OnChildSelectedListener;
import android.support.v17.leanback.widget.VerticalGridPresenter;
import android.support.v17.leanback.widget.VerticalGridView;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.solbevan.android.leanbacknavigation.R;
import org.solbevan.android.leanbacknavigation.listeners.NavigationContent;
import org.solbevan.android.leanbacknavigation.listeners.NavigationManager;

/**
 * NavigationContent showing the items of an ObjectAdapter in a grid made by a
 * VerticalGridPresenter. The grid is placed in the view with the id browse_grid_dock, so a
 * subclass that inflates its own layout must include one.
 */
public class VerticalGridContentFragment extends Fragment implements NavigationContent {

    protected NavigationManager navigationManager;

    private VerticalGridPresenter gridPresenter;
    private VerticalGridPresenter.ViewHolder gridViewHolder;
    private ObjectAdapter adapter;
    /**
     * -1 means no selection yet; bindGrid then leaves the grid's own default in place.
     */
    private int selectedPosition = -1;

    public void setGridPresenter(VerticalGridPresenter gridPresenter) {
        this.gridPresenter = gridPresenter;
    }

    public void setAdapter(ObjectAdapter adapter) {
        this.adapter = adapter;
        bindGrid();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Before the grid has an adapter the position is only stored; bindGrid applies it after
        // binding.
        if (gridViewHolder != null && gridViewHolder.getGridView().getAdapter() != null) {
            gridViewHolder.getGridView().setSelectedPosition(position);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout dock = new FrameLayout(inflater.getContext());
        dock.setId(R.id.browse_grid_dock);
        return dock;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fails early because the presenter is needed to create the grid view below.
        if (gridPresenter == null) {
            throw new IllegalStateException("setGridPresenter() must be called before the view is created");
        }
        ViewGroup dock = (ViewGroup) view.findViewById(R.id.browse_grid_dock);
        gridViewHolder = gridPresenter.onCreateViewHolder(dock);
        dock.addView(gridViewHolder.view);
        // Keeps selectedPosition current so it can be restored after the view is recreated.
        gridViewHolder.getGridView().setOnChildSelectedListener(new OnChildSelectedListener() {
            @Override
            public void onChildSelected(ViewGroup parent, View view, int position, long id) {
                selectedPosition = position;
            }
        });
        bindGrid();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view; selectedPosition stays so the next view starts on the same item.
        gridViewHolder = null;
    }

    private void bindGrid() {
        if (gridViewHolder != null && adapter != null) {
            gridPresenter.onBindViewHolder(gridViewHolder, adapter);
            // The stored position is applied right after binding; for example a selection of 4
            // made before the view was recreated is set again here, while -1 is skipped.
            if (selectedPosition >= 0) {
                gridViewHolder.getGridView().setSelectedPosition(selectedPosition);
            }
        }
    }

    private VerticalGridView getGridView() {
        return gridViewHolder != null ? gridViewHolder.getGridView() : null;
    }

    @Override
    public View onFocusSearch(View focusedChild, int focusDirection) {
        // Offers no view of its own to focus search.
        return null;
    }

    @Override
    public View getEntryFocusView() {
        return getGridView();
    }

    @Override
    public int getScrollState() {
        // 0 is RecyclerView's idle scroll state, reported when there is no grid.
        return getGridView() != null ? getGridView().getScrollState() : 0;
    }

    @Override
    public void onTransitionBegin() {
        // Freezes child animation and focus search while the menu moves; onTransitionFinished
        // undoes both.
        if (getGridView() != null) {
            getGridView().setAnimateChildLayout(false);
            getGridView().setFocusSearchDisabled(true);
        }
    }

    @Override
    public void onTransitionFinished() {
        if (getGridView() != null) {
            getGridView().setAnimateChildLayout(true);
            getGridView().setFocusSearchDisabled(false);
        }
    }

    @Override
    public void onMenuExpand(boolean expanding) {
        // nothing to do
    }

    @Override
    public void onEntranceTransition(boolean state) {
        if (gridViewHolder != null) {
            // The state is passed to the presenter as given, with no inversion.
            gridPresenter.setEntranceTransitionState(gridViewHolder, state);
        }
    }

    @Override
    public void onNavigationManagerSet(NavigationManager manager) {
        navigationManager = manager;
    }
}
