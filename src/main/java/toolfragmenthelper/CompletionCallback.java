/*
 * Ties a MediaPlayer's end of playback to dismissing a BottomSheetDialog; it only closes the
 * dialog and does not stop or release the player.
 */
package toolfragmenthelper;

import android.media.MediaPlayer;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Closes the play sheet when the song ends. */
public final class CompletionCallback implements MediaPlayer.OnCompletionListener {
    public final BottomSheetDialog dialog;

    public CompletionCallback(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        dialog.dismiss();
    }
}
