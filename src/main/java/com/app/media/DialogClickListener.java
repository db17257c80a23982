/*
 * Click listener whose type decides what the two held objects are. Type 0 forwards to
 * AppDetailsActivity.onCopyClick with an AlertDialog, and type 1 forwards to
 * LanzouFolderActivity.copyContent with a BottomSheetDialog. Any other type treats them as a
 * Snackbar and a wrapped listener.
 */
package com.app.media;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;

    /**
     * The constructor checks no types, so a mismatch between type and the objects shows up as a
     * ClassCastException only on click.
     */
    public DialogClickListener(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ((AppDetailsActivity) first).onCopyClick((AlertDialog) second, view);
                break;
            case 1:
                ((LanzouFolderActivity) first).copyContent((BottomSheetDialog) second, view);
                break;
            default:
                final BaseTransientBottomBar snackbar = (Snackbar) first;
                final View.OnClickListener listener = (View.OnClickListener) second;
                listener.onClick(view);
                // The wrapped listener runs first, and only then is the snackbar dismissed, as
                // Snackbar's own action wrapper does.
                snackbar.dismiss();
                break;
        }
    }
}
