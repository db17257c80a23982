/*
 * On every scroll-state change it calls invalidateSpanAssignments on the staggered grid layout
 * manager it was given, so the next layout pass works out each item's span again.
 */
package com.app.home.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class GridScrollListener extends RecyclerView.OnScrollListener {
    public final StaggeredGridLayoutManager layoutManager;
    public GridScrollListener(StaggeredGridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrollStateChanged (@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        layoutManager.invalidateSpanAssignments();
    }
}
