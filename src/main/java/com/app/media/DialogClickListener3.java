/*
 * Forwards a dialog view click, with the dialog and the clicked view, to the activity that owns
 * it. Index 0 calls AppDetailsActivity's download handler, and any other index calls
 * NewsActivity's copy-link handler. The stored activity must match the cast chosen by index or
 * onClick throws ClassCastException.
 */
package com.app.media;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.wzrjk.base.BaseActivity;

public final class DialogClickListener3 implements View.OnClickListener {
    public final int index;
    public final BaseActivity activity;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                ((AppDetailsActivity)this.activity).onDownloadClick(this.dialog, view);
                break;
            default:
                ((NewsActivity)this.activity).onCopyLinkClick(this.dialog, view);
                break;

        }
    }

    public DialogClickListener3(BaseActivity activity, AlertDialog dialog, int index) {
        this.index = index;
        this.activity = activity;
        this.dialog = dialog;
    }
}
