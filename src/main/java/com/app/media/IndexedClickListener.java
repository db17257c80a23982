/*
 * Dispatches a view click by kind. Kind 0 goes to NewsActivity.onDownloadsClick, 1 goes to
 * RandomBeautiesActivity.openDownloads, and any other value goes to the static
 * ThreeFragment.onViewClick with the target as fragment. The target must match the kind's cast.
 */
package com.app.media;

import android.view.View;

import com.app.home.fragment.ThreeFragment;

public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch(kind) {
            case 0: ((NewsActivity) target).onDownloadsClick(view); break;
            case 1: ((RandomBeautiesActivity) target).openDownloads(view); break;
            default: ThreeFragment.onViewClick((ThreeFragment) target, view);
    }
    }

    public IndexedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
