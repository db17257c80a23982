/*
 * Click listener whose kind picks between two handlers: kind 0 forwards the dialog and view to the
 * owning activity's copyLink, and any other kind copies a resolved link built from the text onto
 * the system clipboard and shows a short toast.
 */
package com.app.media;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

public final class ClipboardCopyClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object text;

    public ClipboardCopyClickListener(int kind, Object owner, Object text) {
        this.kind = kind;
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((RandomBeautiesActivity) owner).copyLink((AlertDialog) text, view);
                return;
            default: {
                VideoUrlCallback callback = (VideoUrlCallback) owner;
                String message = (String) text;
                // The service name and the clip label come from the same decode call; the clip
                // text is a decoded prefix plus the message, passed through Urls.resolve.
                try {
                    ((ClipboardManager) view.getContext().getSystemService(VideoUrlCallback.decode("421f1509021d1e0306"))).setPrimaryClip(ClipData.newPlainText(VideoUrlCallback.decode("421f1509021d1e0306"), util.Urls.resolve(VideoUrlCallback.decode("490c1014") + message)));
                    Toast.makeText(callback.outer.context, VideoUrlCallback.decode("c45139787d2e407e08657f05"), Toast.LENGTH_SHORT).show();
                } catch (Exception ex) {
                    // Any failure here, including a bad cast or a missing service, is only logged
                    // and no toast appears.
                    ex.printStackTrace();
                }
                return;
            }
        }
    }
}
