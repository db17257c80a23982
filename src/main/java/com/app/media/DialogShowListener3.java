/*
 * Forwards a dialog's show event to its activity together with the AlertDialog itself. Index 0
 * goes to AppDetailsActivity.onDialogShow, and any other index goes to
 * RandomBeautiesActivity.onDialogShow. The stored activity must be an instance of the class its
 * index casts to, or onShow throws ClassCastException.
 */
package com.app.media;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.app.wzrjk.base.BaseActivity;

public final class DialogShowListener3 implements DialogInterface.OnShowListener {
    public final int index;
    public final BaseActivity activity;
    public final AlertDialog dialog;

    @Override
    public final void onShow(DialogInterface view) {
        switch (this.index) {
            case 0:
                ((AppDetailsActivity)this.activity).onDialogShow(this.dialog, view);
                break;
            default:
                ((RandomBeautiesActivity)this.activity).onDialogShow(this.dialog, view);
                break;

        }
    }

    public DialogShowListener3(BaseActivity activity, AlertDialog dialog, int index) {
        this.index = index;
        this.activity = activity;
        this.dialog = dialog;
    }
}
