/*
 * Sends a back click to AppDetailsActivity.onBackClick when id is 0, and to
 * LanzouFolderActivity.onBackClicked for any other id. The stored activity must match that class,
 * or the cast throws ClassCastException.
 */
package com.app.media;

import android.view.View;

import com.app.wzrjk.base.BaseActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final int id;
    public final BaseActivity activity;

    public ActivityClickListener(BaseActivity baseActivity, int i) {
        this.id = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                ((AppDetailsActivity) activity).onBackClick(view);
                return;
            default:
                ((LanzouFolderActivity) activity).onBackClicked(view);
                return;
        }
    }
}
