/*
 * Copies a link when clicked. It prepends a decoded prefix to the stored link, passes the result
 * through Urls.resolve, puts it on the clipboard and shows a toast on the owner's outer context.
 */
package com.app.media;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import util.Urls;

/**
 * 链接复制监听器（Copy Link Click Listener）。
 * 将拼接后的媒体地址复制到剪贴板。
 */
public final class CopyLinkClickListener implements View.OnClickListener {
    public final String link;
    public final ShortVideoCallback owner;

    public CopyLinkClickListener(ShortVideoCallback owner, String link) {
        this.owner = owner;
        this.link = link;
    }

    /**
     * 复制地址到系统剪贴板并提示。
     * @param v 被点击的视图
     */
    @Override
    public final void onClick(View v) {
        // Any exception from resolving the address, reaching the clipboard or showing the toast is
        // caught and printed, so a failure skips the remaining steps without reaching the caller.
        try {
            ((ClipboardManager) v.getContext().getSystemService(ShortVideoCallback.decrypt("25575d414a55564b4e"))).setPrimaryClip(ClipData.newPlainText(ShortVideoCallback.decrypt("25575d414a55564b4e"), Urls.resolve(ShortVideoCallback.decrypt("2e44585c") + link)));
            Toast.makeText(owner.outer.context, ShortVideoCallback.decrypt("a319713035660836402d374d"), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
