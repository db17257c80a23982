/*
 * Runs on dismiss and reaches the fragment through the callback's source and MusicTwoFragment's
 * static accessors.
 */
package toolfragmenthelper;

import android.content.DialogInterface;

import com.app.home.fragment.MusicPlayCallback;
import com.app.home.fragment.MusicTwoFragment;

/** When the play sheet closes, the song stops and the progress updates end. */
public final class DismissCallback implements DialogInterface.OnDismissListener {
    public final MusicPlayCallback callback;

    public DismissCallback(MusicPlayCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        MusicTwoFragment fragment = callback.source;
        // A stopped player must be prepared again before it can restart; removing the runnable
        // drops any pending progress update.
        MusicTwoFragment.getMediaPlayer(fragment).stop();
        MusicTwoFragment.getHandler(fragment).removeCallbacks(MusicTwoFragment.getRunnable(fragment));
    }
}
