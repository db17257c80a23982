package com.app.media;

import android.graphics.Bitmap;

import com.app.wzrjk.databinding.ActivityBuyerWeifareBinding;

import video.VideoDimensions;

/**
 * Kind 0 shows a loaded bitmap; any other kind forwards a video size change to the dispatcher's
 * listener.
 */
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
                BitmapLoadTask task = (BitmapLoadTask) owner;
                Bitmap bm = (Bitmap) data;
                ((ActivityBuyerWeifareBinding) task.outer.outer.binding).img.setImageBitmap(bm);
                return;
            }
            default: {
                int level;
                video.VideoEvents.Dispatcher dispatcher = (video.VideoEvents.Dispatcher) owner;
                VideoDimensions size = (VideoDimensions) data;
                level = common.Globals.LEVEL;
                dispatcher.listener.onVideoSizeChanged(size);
                return;
            }
        }
    }
}
