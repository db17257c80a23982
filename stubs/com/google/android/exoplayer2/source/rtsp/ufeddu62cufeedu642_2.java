// Stands for ExoPlayer's package-private RtspMessageChannel under its R8 name; only the member its use reads (the private interleavedBinaryDataListeners map).
package com.google.android.exoplayer2.source.rtsp;

import java.util.HashMap;
import java.util.Map;

public final class ufeddu62cufeedu642_2 {
    public final Map<Integer, ufeddu628u640u642_2> ﺝمحﺯ = new HashMap<>();

    // RtspMessageChannel.InterleavedBinaryDataListener.
    public interface ufeddu628u640u642_2 {
    }
}
