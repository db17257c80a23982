/*
 * Routes a click to one of nine handlers chosen by the branch number given at construction. target
 * holds whatever object that handler needs and is cast on every click, so pairing a branch with
 * the wrong target type throws ClassCastException only when the view is clicked. Branch 4 and the
 * default branch both open DownActivity, and branch 4 adds a shared-element transition from the
 * clicked view.
 */
package com.app.movie.activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.app.media.DownActivity;
import com.app.media.LanzouFolderActivity;
import com.app.media.MusicKgActivity;
import com.app.media.QqBindingActivity;
import com.app.media.ShortVideoActivity;
import com.app.media.ShortVideoCallback;
import com.app.media.VideoParseActivity;
import com.app.media.VideoParseBrowserActivity;
import com.app.home.fragment.SniffAudioFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ActivityNavClickListener implements View.OnClickListener {
    /**
     * Selects the case in onClick; any value outside 0 to 7, negatives included, falls to the
     * default branch.
     */
    public final int branch;
    /**
     * Untyped so that one listener class can serve many screens; its real type is fixed by branch.
     */
    public final Object target;

    public ActivityNavClickListener(final int branch, final Object target) {
        this.branch = branch;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (branch) {
            case 0 -> MovieSearchActivity.handleClick((MovieSearchActivity) target, view);
            case 1 -> ((LanzouFolderActivity) target).onBackClicked(view);
            case 2 -> MusicKgActivity.handleClick((MusicKgActivity) target, view);
            case 3 -> QqBindingActivity.handleBackClick((QqBindingActivity) target, view);
            case 4 -> {
                // Branch 4 takes a ShortVideoCallback and reaches the activity through its
                // outer field.
                final ShortVideoActivity activity = ((ShortVideoCallback) target).outer;
                // The activity's context must be an Activity for this cast to succeed.
                final ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) activity.context, view,
                        ShortVideoCallback.decrypt("325e4b57454245455e59"));
                // Read again from the activity field for the Intent, while the options bundle
                // built above carries the transition.
                final Context context = activity.context;
                activity.startActivity(new Intent(context, DownActivity.class), options.toBundle());
            }
            case 5 -> ((VideoParseActivity) target).onBackClick(view);
            case 6 -> VideoParseBrowserActivity.closePage((VideoParseBrowserActivity) target, view);
            case 7 -> SniffAudioFragment.handleClick((BottomSheetDialog) target, view);
            default -> {
                // Any branch outside 0 to 7 treats target as a plain Context, so any Context
                // subclass works here, and no transition options are passed.
                final Context context = (Context) target;
                context.startActivity(new Intent(context, DownActivity.class));
            }
        }
    }
}
