package com.app.media;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

/**
 * Kind 0 hands the click to RandomBeautiesActivity, with text being an AlertDialog; any other kind
 * copies text, a String, to the clipboard.
 */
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
                RandomBeautiesActivity.handleDialogClick((RandomBeautiesActivity) owner, (AlertDialog) text, view);
                return;
            default: {
                ResultAdapter adapter = (ResultAdapter) owner;
                String message = (String) text;
                try {
                    ((ClipboardManager) view.getContext().getSystemService(ResultAdapter.decodeText("421f1509021d1e0306"))).setPrimaryClip(ClipData.newPlainText(ResultAdapter.decodeText("421f1509021d1e0306"), codec.TextCodec.decode(ResultAdapter.decodeText("490c1014") + message)));
                    Toast.makeText(adapter.host.outer.context, ResultAdapter.decodeText("c45139787d2e407e08657f05"), 0).show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
        }
    }
}
