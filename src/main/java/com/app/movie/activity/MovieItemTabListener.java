/*
 * Acts as item-click listener, tab-title strategy and an ExoPlayer RTSP interface in one class,
 * with branch and target choosing the behaviour. Item clicks either go to MovieDetailsActivity or
 * open MovieSearchActivity with the item's title. Tab configuration always delegates to a
 * TwoFragment. The single target field must match whichever role the instance is registered for.
 */
package com.app.movie.activity;

import android.content.Intent;
import android.view.View;

import com.app.movie.adapter.MovieHotAdapter;
import com.app.wzrjk.base.BaseAdapter;
import com.app.home.fragment.TwoFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.HashMap;

public final class MovieItemTabListener implements BaseAdapter.OnItemClickListener,
        TabLayoutMediator.TabConfigurationStrategy,
        com.google.android.exoplayer2.source.rtsp.ufeafufeb5u62aufedd_2.ufeddu628u640u642_2 {
    public final int branch;
    /**
     * Must be a MovieDetailsActivity, a MovieHotAdapter or a TwoFragment, depending on the role
     * and branch; onConfigureTab ignores branch.
     */
    public final Object target;

    public MovieItemTabListener(final int branch, final Object target) {
        this.branch = branch;
        this.target = target;
    }

    @Override
    public final void onItemClick(final View view, final int i, final Object item) {
        // Branch 0 expects a MovieDetailsActivity; every other value expects a MovieHotAdapter
        // and opens a search for the clicked item.
        switch (branch) {
            case 0 -> MovieDetailsActivity.handleItemClick(
                    (MovieDetailsActivity) target, view, (HashMap) item, i);
            default -> {
                final MovieHotAdapter adapter = (MovieHotAdapter) target;
                final HashMap map = (HashMap) item;
                adapter.context.startActivity(new Intent(adapter.context, MovieSearchActivity.class)
                        .putExtra("name", String.valueOf(map.get("title"))));
            }
        }
    }

    @Override
    public final void onConfigureTab(final TabLayout.Tab tab, final int i) {
        ((TwoFragment) target).bindTabTitle(tab, i);
    }
}
