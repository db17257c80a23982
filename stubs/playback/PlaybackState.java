// Stands for ExoPlayer's PlaybackInfo, which is package-private (code outside com.google.android.exoplayer2 cannot name it); only the fields its use reads.
package playback;

public final class PlaybackState {
    public int playbackState;
    public boolean playWhenReady;
    public int playbackSuppressionReason;
}
