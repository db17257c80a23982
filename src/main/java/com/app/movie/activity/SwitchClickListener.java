/*
 * Forwards a click to a static handler picked by branch, casting the stored target to the type
 * that branch expects.
 */
package com.app.movie.activity;

import android.view.View;

import com.app.media.DownActivity;

/**
 * Closes a screen's switch panel when its backdrop is tapped; branch picks the screen.
 */
public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Only branch 2 does anything. Any other value makes the click a no-op.
     */
    public final int branch;
    /**
     * Must be a DownActivity when branch is 2, or the cast throws ClassCastException.
     */
    public final Object target;

    public SwitchClickListener(final int branch, final Object target) {
        this.branch = branch;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (branch) {
            case 2 -> DownActivity.dispatchSwitchLayoutClick((DownActivity) target, view);
        }
    }
}
