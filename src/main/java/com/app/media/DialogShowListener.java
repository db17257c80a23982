/*
 * Attaches click handlers to the AlertDialog's three buttons once it is shown, because getButton
 * returns them only after showing. Setting these handlers replaces AlertDialog's automatic
 * dismissal on button clicks. All three receive the same host, dialog and text.
 */
package com.app.media;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import listener.DialogButtonListener;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final ShortVideoCallback host;
    public final String text;
    public final AlertDialog dialog;

    public DialogShowListener(ShortVideoCallback shortVideoCallback, AlertDialog alertDialog, String str) {
        this.host = shortVideoCallback;
        this.dialog = alertDialog;
        this.text = str;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DownloadClickListener(host, dialog, this.text));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new DialogActionListener(host, dialog, this.text, 0));
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new DialogButtonListener(host, dialog, this.text, 1));
    }
}
