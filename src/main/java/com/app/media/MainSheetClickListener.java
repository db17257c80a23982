/*
 * Click listener for sheet actions selected by kind: kind 0 hands the MainActivity and its
 * BottomSheetDialog to openLinkOrKeep, and any other kind copies the ParseResult URL to the
 * clipboard and shows a confirmation toast using the callback owner's context.
 */
package com.app.media;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class MainSheetClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object sheet;

    public MainSheetClickListener(int kind, Object owner, Object sheet) {
        this.kind = kind;
        this.owner = owner;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity.openLinkOrKeep((MainActivity) this.owner, (BottomSheetDialog) this.sheet, view);
                return;
            default: {
                VideoParseCallback callback = (VideoParseCallback) this.owner;
                parser.ParseResult result = (parser.ParseResult) this.sheet;
                // The service name and the clip label share one decode call; the clip holds the
                // raw result URL, not one passed through Urls.resolve.
                try {
                    ((ClipboardManager) view.getContext().getSystemService(VideoParseCallback.decodeText("34454f53584744595c"))).setPrimaryClip(ClipData.newPlainText(VideoParseCallback.decodeText("34454f53584744595c"), result.getUrl()));
                    Toast.makeText(callback.owner.context, VideoParseCallback.decodeText("b20b632227741a24523f255f"), Toast.LENGTH_SHORT).show();
                } catch (Exception ex) {
                    // Failures are only logged, and the toast is skipped.
                    ex.printStackTrace();
                }
                return;
            }
        }
    }
}
