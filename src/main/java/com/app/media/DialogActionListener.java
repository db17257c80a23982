package com.app.media;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import parser.ParseResult;
import util.Urls;

/**
 * 弹窗按钮事件分派器（Dialog Action Listener）。
 * 处理弹窗中的外部打开与复制操作。
 */
public final class DialogActionListener implements View.OnClickListener {
    /**
     * When kind is 0, owner and extra must be ShortVideoCallback and String. For any other kind
     * they must be ParseResultCallback and ParseResult.
     */
    public final int kind;
    public final AlertDialog dialog;
    public final Object owner;
    public final Object extra;

    public DialogActionListener(Object owner, AlertDialog dialog, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
        this.extra = extra;
    }

    /**
     * 根据种类代码分派点击操作。
     * @param v 被点击的视图
     */
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                executeExternalBrowser((ShortVideoCallback) owner, dialog, (String) extra);
                break;
            default:
                executeClipboardCopy((ParseResultCallback) owner, dialog, (ParseResult) extra);
                break;
        }
    }

    /**
     * 关闭弹窗并通过 Intent 打开拼接后的地址。
     * @param callback  所属回调
     * @param dialog    当前弹窗
     * @param url       待打开的地址
     */
    private void executeExternalBrowser(ShortVideoCallback callback, AlertDialog dialog, String url) {
        // The dialog is closed before the intent is sent. If no activity handles it, startActivity
        // throws and nothing here catches that.
        dialog.dismiss();
        Uri uri = Uri.parse(Urls.resolve(ShortVideoCallback.decrypt("2e44585c") + url.replace(ShortVideoCallback.decrypt("1a"), "")));
        Intent intent = new Intent();
        // The intent has no explicit component, so the system picks the handler from the action
        // and the data uri.
        intent.setAction(ShortVideoCallback.decrypt("2757524e455e55121f5f4249534202175a4f455e59182047544a"));
        intent.setData(uri);
        callback.outer.startActivity(intent);
    }

    /**
     * 关闭弹窗并将内容复制到剪贴板。
     * @param parent  所属的匿名回调
     * @param dialog  当前弹窗
     * @param content 要复制的内容
     */
    private void executeClipboardCopy(ParseResultCallback parent, AlertDialog dialog, ParseResult content) {
        // The dialog is dismissed before copying, so it closes even if getting the clipboard
        // fails.
        dialog.dismiss();
        ((ClipboardManager) parent.activity.context.getSystemService(ParseResultCallback.stringDecrypt("1a111b070c13100d08"))).setPrimaryClip(ClipData.newPlainText(ParseResultCallback.stringDecrypt("1a111b070c13100d08"), content.getUrl()));
        Toast.makeText(parent.activity.context, ParseResultCallback.stringDecrypt("9c5f377673204e70066b710b"), Toast.LENGTH_SHORT).show();
    }
}
