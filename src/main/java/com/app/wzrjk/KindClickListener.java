/*
 * Click listener whose kind code picks one of two actions on its untyped target and argument
 * fields. Kind 0 forwards the click to MainActivity.openLinkOrKeep with a bottom sheet. Any other
 * kind builds an Intent from a ParseResult's URL, with an action and a MIME type decoded by
 * ParseResultCallback.stringDecrypt, and starts it from the callback's activity.
 */
package com.app.wzrjk;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.media.MainActivity;
import com.app.media.ParseResultCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import parser.ParseResult;

public final class KindClickListener implements View.OnClickListener {

    public final int kind;

    public final Object target;

    public final Object argument;

    public KindClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                MainActivity.openLinkOrKeep((MainActivity) obj2, (BottomSheetDialog) obj, view);
                return;
            default:
                ParseResultCallback callback = (ParseResultCallback) obj2;
                ParseResult result = (ParseResult) obj;
                // getClass forces a null check: a null target throws NullPointerException here,
                // outside the try block.
                callback.getClass();
                try {
                    Intent intent = new Intent();
                    intent.setAction(ParseResultCallback.stringDecrypt("18111408031813545919040f150444511c0903181f5e6601120c"));
                    intent.setDataAndType(Uri.parse(result.getUrl()), ParseResultCallback.stringDecrypt("0f01131f145e1b"));
                    // startActivity throws ActivityNotFoundException when nothing handles the
                    // intent; the catch only logs it, so the click has no visible effect.
                    callback.activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
