// Stands for ExoPlayer's package-private RtspMediaPeriod under its R8 name, with its RtpLoadInfo; only the members its use reaches (rtspClient, isUsingRtpTcp, maybeSetupTracks, transport, the outer period), which are private there.
package com.google.android.exoplayer2.source.rtsp;

public final class ufe99u644ufea9u62c_2 {
    public ufeb5ufeb1ufeedu639_2 فﻍﺥﻙ;
    public boolean ضتﻭذ;

    /**
     * Empty here; ExoPlayer's method prepares the period's tracks.
     */
    public void ﻭﻍﺫﻉ() {
    }

    public static final class u628ufe99u630u646_2 {
        public String بﺙذن;
        public ufe99u644ufea9u62c_2 outer;
    }
}
