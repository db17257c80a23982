// Stands for ExoPlayer's package-private RtspClient under its R8 name; only the member its use reads (the private messageChannel).
package com.google.android.exoplayer2.source.rtsp;

public final class ufeb5ufeb1ufeedu639_2 {
    public ufeddu62cufeedu642_2 غطدس;
}
