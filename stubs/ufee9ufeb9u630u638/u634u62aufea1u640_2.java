// Stands for ExoPlayer's PlaybackInfo under its R8 name, which is package-private (code outside com.google.android.exoplayer2 cannot name it); only the field its use reads (playbackError).
package ufee9ufeb9u630u638;

import com.google.android.exoplayer2.ExoPlaybackException;

public final class u634u62aufea1u640_2 {
    public ExoPlaybackException ﺙلﺩج;
}
