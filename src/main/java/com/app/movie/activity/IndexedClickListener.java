/*
 * Dispatches a click to one of seven handlers selected by branch, casting target to the type that
 * handler expects. Branches 0 to 5 delegate to methods on activities, an adapter, a fragment or a
 * view binding. The default branch starts DownActivity from a TwoFragment, using that fragment's
 * context field.
 */
package com.app.movie.activity;

import android.content.Intent;
import android.view.View;

import com.app.music.adapter.MusicPlayListAdapter;
import com.app.media.DownActivity;
import com.app.media.SearchActivity;
import com.app.media.ShortVideoActivity;
import com.app.wzrjk.databinding.FragmentAppListBinding;
import com.app.home.fragment.AppListFragment;
import com.app.home.fragment.TwoFragment;

public final class IndexedClickListener implements View.OnClickListener {
    public final int branch;
    /**
     * Its type depends on branch; for example, branch 5 needs a FragmentAppListBinding, and a
     * mismatch surfaces as ClassCastException on click.
     */
    public final Object target;

    public IndexedClickListener(final int branch, final Object target) {
        this.branch = branch;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (branch) {
            case 0 -> MovieDetailsActivity.handleClick((MovieDetailsActivity) target, view);
            case 1 -> MusicPlayListAdapter.handleClick((MusicPlayListAdapter) target, view);
            case 2 -> DownActivity.dispatchBackClick((DownActivity) target, view);
            case 3 -> ((SearchActivity) target).onSearchClick(view);
            // Treats the click as a back press on the ShortVideoActivity; the clicked view is not
            // used.
            case 4 -> ((ShortVideoActivity) target).onBackPressed();
            case 5 -> AppListFragment.getView((FragmentAppListBinding) target, view);
            // Any value other than 0 to 5 lands here.
            default -> ((TwoFragment) target).startActivity(new Intent(((TwoFragment) target).context, DownActivity.class));
        }
    }
}
