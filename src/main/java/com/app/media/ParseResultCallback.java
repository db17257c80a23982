/*
 * Handles the result of a video parse for the parse browser screen. Both outcomes first close the
 * shared loading dialog. A success then shows a three-button dialog with the parsed address, and a
 * failure shows a short toast. The buttons are created with null listeners, and
 * DialogShowListener2 attaches their actions once the dialog is shown.
 */
package com.app.media;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import parser.ParseResult;
import parser.VideoParser;
import utils.CardUtils;

public final class ParseResultCallback
 implements VideoParser.ParseListener {

    public final VideoParseBrowserActivity activity;

    public ParseResultCallback(VideoParseBrowserActivity activity) {
        this.activity = activity;
    }

    // Decodes a hex string whose bytes are XOR-chained with a fixed key.
    public static String stringDecrypt(String s) {
        try {
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            byte mask = (byte) 30;
            byte last = (byte) (bytes[0] ^ 0x79);
            bytes[0] = last;
            for (int i = 1; i < length; i++) {
                last = (byte) (last ^ bytes[i] ^ mask);
                bytes[i] = last;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void onSuccess(ParseResult result) {
        // Closes the shared loading dialog first, so it doesn't stay on top of the result dialog.
        CardUtils.loadingDialog.dismiss();
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity.context)
                .setNeutralButton(stringDecrypt(""), null)
                .setNegativeButton(stringDecrypt(""), null)
                .setPositiveButton(stringDecrypt(""), null)
                .create();
        dialog.setTitle(stringDecrypt(""));
        dialog.setMessage(result.getUrl());
        dialog.setOnShowListener(new DialogShowListener2(this, dialog, result, 0));
        dialog.show();
    }

    @Override
    public void onFailure() {
        CardUtils.loadingDialog.dismiss();
        Toast.makeText(activity.context, stringDecrypt(""), Toast.LENGTH_SHORT).show();
    }
}
