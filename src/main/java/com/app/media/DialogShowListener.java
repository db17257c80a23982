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
        ShortVideoCallback qrCodeShortVideoCallback = this.host;
        AlertDialog dialog = this.dialog;
        // -1 positive, -2 negative, -3 neutral button
        dialog.getButton(-1).setOnClickListener(new DownloadClickListener(qrCodeShortVideoCallback, dialog, this.text));
        dialog.getButton(-2).setOnClickListener(new DialogActionListener(qrCodeShortVideoCallback, dialog, this.text, 0));
        dialog.getButton(-3).setOnClickListener(new DialogButtonListener(qrCodeShortVideoCallback, dialog, this.text, 1));
    }
}
