/*
 * Dialog click listener that routes by kind: kind 0 forwards the dialog and clicked index to
 * SearchAppActivity, and any other kind goes to AppList1Fragment's onChoiceConfirm.
 */
package com.app.media;

import android.content.DialogInterface;

import com.app.home.fragment.AppList1Fragment;

public final class SearchAppDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;

    public SearchAppDialogClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                // which is the item or button index that Android reports for the click.
                SearchAppActivity.dispatchLanzouSelected((SearchAppActivity) owner, dialog, which);
                return;
            default:
                ((AppList1Fragment) owner).onChoiceConfirm(dialog, which);
                return;
        }
    }
}
