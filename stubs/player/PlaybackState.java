// Stands for ExoPlayer's PlaybackInfo, which is package-private (code outside com.google.android.exoplayer2 cannot name it); only the fields its uses read.
package player;

public final class PlaybackState {
    public boolean isLoading;
    public int suppressionReason;
}
