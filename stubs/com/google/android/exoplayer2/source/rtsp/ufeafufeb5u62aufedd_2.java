// Stands for ExoPlayer's RtpDataLoadable under its R8 name, package-private and with a private listener field, which code outside the library cannot reach; only the member its use reads (eventListener).
package com.google.android.exoplayer2.source.rtsp;

public final class ufeafufeb5u62aufedd_2 {
    public ufeddu628u640u642_2 بﺙذن;

    // RtpDataLoadable.EventListener; its one method was inlined into the caller by R8.
    public interface ufeddu628u640u642_2 {
    }
}
