/*
 * Runs when the fragment's player finishes preparing and ties it to that fragment's slider and
 * progress handler.
 */
package toolfragmenthelper;

import android.media.MediaPlayer;

import com.app.home.fragment.MusicPlayCallback;
import com.app.home.fragment.MusicTwoFragment;

/** Once the song is ready: the slider spans its length, it plays and the progress updates start. */
public final class PreparedCallback implements MediaPlayer.OnPreparedListener {
    public final MusicPlayCallback callback;

    public PreparedCallback(MusicPlayCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        MusicTwoFragment fragment = callback.source;
        // getDuration is in milliseconds, so slider values are too; a 3-minute song sets the end
        // to 180000.
        MusicTwoFragment.getSeekBar(fragment).setValueTo(mediaPlayer.getDuration());
        mediaPlayer.start();
        // Posted after start, so the first progress update reads a playing position.
        MusicTwoFragment.getHandler(fragment).post(MusicTwoFragment.getRunnable(fragment));
    }
}
