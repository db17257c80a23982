// Stands for ExoPlayer's ExoPlayerImpl internals that an R8-merged listener lambda reaches (a private static helper, the private media metadata, the component listener), which code outside the library cannot name.
package playback;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;

public final class PlayerCore {
    public MediaMetadata mediaMetadata = MediaMetadata.EMPTY;

    public static boolean isPlaying(PlaybackState state) {
        return state.playbackState == Player.STATE_READY
                && state.playWhenReady
                && state.playbackSuppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_NONE;
    }

    public static final class CoreListener {
        public PlayerCore player;
    }
}
