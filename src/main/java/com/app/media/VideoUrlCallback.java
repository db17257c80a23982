/*
 * Keeps the requested address alongside the callback, so the runnable receives both the reply body
 * and the address it answers. The outer screen's context must be an Activity, because it is cast
 * to one.
 */
package com.app.media;

import android.app.Activity;

import util.Callback;

/**
 * Receives the reply for one address of a short-video (POST) result, as ParseVideoUrlTask asked
 * for it, and runs VideoPlayRunnable with it on the UI thread. Failures are ignored, as in
 * ShortVideoCallback.
 */
public final class VideoUrlCallback extends Callback {
    public final ShortVideoActivity outer;
    public final String url;

    public VideoUrlCallback(ShortVideoActivity outer, String url) {
        super(0);
        this.outer = outer;
        this.url = url;
    }

    // The app's hidden label strings stay hidden: each gives the empty string.
    public static String decode(String encoded) {
        return "";
    }

    @Override
    public void onSuccess(int code, Object data) {
        ((Activity) this.outer.context).runOnUiThread(new VideoPlayRunnable(this, data, this.url, 0));
    }

    @Override
    public void onFailure(Exception error) {
    }
}
