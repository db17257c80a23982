/*
 * Runnable whose kind chooses the job on the target: kind 0 shows a saved toast on
 * BuyerWelfareActivity, kind 1 starts an HTTP download request for a URL, and any other kind
 * passes an Exception to a playback error listener. The payload is typed Serializable, so either a
 * String or an Exception fits the one field.
 */
package com.app.media;

import com.app.home.fragment.SniffWebFragment;
import com.app.home.fragment.SniffWebFragment.SniffCallback;

import java.io.Serializable;

public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Serializable payload;

    /**
     * Arguments come in the order target, payload, kind, unlike the sibling runnables that take
     * kind first.
     */
    public MultiTaskRunnable(Object target, Serializable payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                BuyerWelfareActivity.dispatchSavedToast((BuyerWelfareActivity) target, (String) payload);
                return;
            case 1: {
                SniffWebFragment fragment = (SniffWebFragment) target;
                String downloadUrl = (String) payload;
                http.DownloadTask builder = new http.DownloadTask();
                builder.url = downloadUrl;
                // The same URL is set on the request builder and passed, with the fragment, to
                // SniffCallback, which receives the enqueued result.
                builder.build().enqueue(new SniffCallback(fragment, downloadUrl));
                return;
            }
            default: {
                playback.ErrorEvents.Dispatcher dispatcher = (playback.ErrorEvents.Dispatcher) target;
                Exception error = (Exception) payload;
                dispatcher.listener.onError(error);
                return;
            }
        }
    }
}
