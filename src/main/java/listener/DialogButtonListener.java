/*
 * Click handler that holds a dialog, a video link and the owning callback; only kind 1 acts, and
 * other kinds ignore the click.
 */
package listener;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.media.CopyLinkClickListener;
import com.app.media.ShortVideoCallback;

/**
 * A button of the short-video detail dialog (wired by DialogShowListener): kind 1, the neutral
 * button, closes the dialog and copies the video's link as the copy button under the player does.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final ShortVideoCallback owner;
    public final AlertDialog dialog;
    public final String url;
    public final int kind;

    public DialogButtonListener(ShortVideoCallback owner, AlertDialog dialog, String url, int kind) {
        this.owner = owner;
        this.dialog = dialog;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1 -> {
                // The dialog closes first, then the copy runs through a new CopyLinkClickListener
                // with the same owner and url, reusing the clicked view.
                dialog.dismiss();
                new CopyLinkClickListener(owner, url).onClick(view);
            }
        }
    }
}
