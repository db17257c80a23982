/*
 * Click listener that closes the parse result dialog and opens PlayerActivity with the result URL,
 * the activity toolbar title and a false flag as extras.
 */
package com.app.media;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.movie.activity.PlayerActivity;

import parser.ParseResult;

public final class VideoParseDialogClickListener implements View.OnClickListener {
    public final ParseResultCallback owner;
    public final AlertDialog dialog;
    public final ParseResult info;

    public VideoParseDialogClickListener(ParseResultCallback owner, AlertDialog dialog, ParseResult info) {
        this.owner = owner;
        this.dialog = dialog;
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog shownDialog = this.dialog;
        // The dialog is dismissed before the intent is built, so it closes even if building or
        // starting the intent throws.
        shownDialog.dismiss();
        Intent intent = new Intent();
        intent.putExtra(ParseResultCallback.stringDecrypt("0c1900"), info.getUrl());
        intent.putExtra(ParseResultCallback.stringDecrypt("0d03030617"), owner.activity.binding.toolbar.getTitle());
        intent.putExtra(ParseResultCallback.stringDecrypt("1004011b010d"), false);
        // An explicit class is set as the target, so the intent goes straight to PlayerActivity
        // without resolution.
        intent.setClass(owner.activity.context, PlayerActivity.class);
        owner.activity.startActivity(intent);
    }
}
