// Stands for ExoPlayer's package-private RtpDataChannel under its R8 name; only the members its use calls (getInterleavedBinaryDataListener, getLocalPort).
package com.google.android.exoplayer2.source.rtsp;

public interface ufeddu628u640u642_2 {
    ufeddu62cufeedu642_2.ufeddu628u640u642_2 ﻝجﻭق();

    int بﺙذن();
}
