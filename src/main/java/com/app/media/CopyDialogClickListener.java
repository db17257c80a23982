/*
 * Click listener for a dialog's copy button, with the mode set by which constructor runs. The
 * BrowserActivity constructor sets kind 0 and forwards the click to that activity's
 * copyLinkToClipboard. The other constructor sets kind 1 and copies the text itself: it dismisses
 * the dialog, puts the text on the clipboard and shows a short toast.
 */
package com.app.media;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import utils.CardUtils;

/**
 * 对话框复制类点击事件监听类（Copy Dialog Click Listener）。
 * 处理对话框内点击“复制”时的剪贴板操作。
 */
public final class CopyDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Context context;
    public final String text;
    public final AlertDialog dialog;

    public CopyDialogClickListener(BrowserActivity context, AlertDialog dialog, String link) {
        this.kind = 0;
        this.context = context;
        this.dialog = dialog;
        this.text = link;
    }

    public CopyDialogClickListener(AlertDialog dialog, Context context, String text) {
        this.kind = 1;
        this.dialog = dialog;
        this.context = context;
        this.text = text;
    }

    /**
     * 根据种类代码分派点击操作。
     * @param v  点击事件触发的视图
     */
    @Override
    public final void onClick(View v) {
        // Only the two constructors set kind, so only 0 and 1 occur; anything but 0 takes the
        // local copy path.
        switch (kind) {
            case 0:
                ((BrowserActivity) context).copyLinkToClipboard(dialog, text, v);
                break;
            default:
                copyTextToClipboard();
                break;
        }
    }

    /**
     * 收起对话框，将文本复制到剪贴板并提示。
     */
    private void copyTextToClipboard() {
        dialog.dismiss();
        ((ClipboardManager) context.getSystemService(CardUtils.decode("337379656e71726f6a"))).setPrimaryClip(ClipData.newPlainText(CardUtils.decode("337379656e71726f6a"), text));
        Toast.makeText(context, CardUtils.decode("b53d551411422c1264091369"), Toast.LENGTH_SHORT).show();
    }
}
