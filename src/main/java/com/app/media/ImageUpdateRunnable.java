/*
 * Runnable carrying an owner and a data object, dispatched by kind: kind 0 sets a bitmap on
 * BuyerWelfareActivity's image view, and any other kind reports a VideoSize change to an ExoPlayer
 * video event dispatcher. Both casts happen at run time, so a mismatched owner or data throws
 * ClassCastException.
 */
package com.app.media;

import android.graphics.Bitmap;

import com.app.wzrjk.databinding.ActivityBuyerWeifareBinding;

import com.google.android.exoplayer2.video.VideoSize;

public final class ImageUpdateRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object data;

    public ImageUpdateRunnable(int kind, Object owner, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                BuyerWelfareActivity activity = (BuyerWelfareActivity) owner;
                Bitmap bm = (Bitmap) data;
                ((ActivityBuyerWeifareBinding) activity.binding).img.setImageBitmap(bm);
                return;
            }
            default: {
                com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher dispatcher = (com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher) owner;
                VideoSize size = (VideoSize) data;
                dispatcher.videoSizeChanged(size);
                return;
            }
        }
    }
}
