package com.app.wzrjk;

import android.view.View;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.wzrjk.databinding.ActivityShortVideoBinding;

import api.ApiUrls;

/**
 * Dispatches on the first element of parts and touches views, so it must run on the main thread.
 * An empty parts array throws here.
 */
public final class ShortVideoRunnable implements Runnable {
    public final ShortVideoCallback callback;
    public final String[] parts;
    public final String url;

    @Override // java.lang.Runnable
    public final void run() {
        ShortVideoCallback shortVideoCallback = this.callback;
        shortVideoCallback.getClass();
        String[] strArr = this.parts;
        // Only when the first part contains this marker does the player appear and start.
        // Otherwise nothing on screen changes.
        if (strArr[0].contains(ShortVideoCallback.stringDecrypt("3047555952"))) {
            // The transition must begin before the visibility change so that the change is
            // animated.
            TransitionManager.beginDelayedTransition(((ActivityShortVideoBinding) shortVideoCallback.outer.this$0.binding).getRoot(), new AutoTransition());
            ((ActivityShortVideoBinding) shortVideoCallback.outer.this$0.binding).linear.setVisibility(View.VISIBLE);
            Toast.makeText(shortVideoCallback.outer.this$0.context, ShortVideoCallback.stringDecrypt("ae175c1d20562e36402d374d"), Toast.LENGTH_SHORT).show();
            ((ActivityShortVideoBinding) shortVideoCallback.outer.this$0.binding).videoview.setUrl(ApiUrls.resolve(ShortVideoCallback.stringDecrypt("2e44585c") + this.url.replace(ShortVideoCallback.stringDecrypt("1a"), "")));
            ((ActivityShortVideoBinding) shortVideoCallback.outer.this$0.binding).videoview.start();
            ((ActivityShortVideoBinding) shortVideoCallback.outer.this$0.binding).button1.setOnClickListener(new CopyLinkClickListener(shortVideoCallback, this.url));
            String str = this.url;
            ((ActivityShortVideoBinding) shortVideoCallback.outer.this$0.binding).button2.setOnClickListener(new ShowDetailDialogListener(shortVideoCallback, str));
        }
    }

    public ShortVideoRunnable(ShortVideoCallback shortVideoCallback, String[] strArr, String str) {
        this.callback = shortVideoCallback;
        this.parts = strArr;
        this.url = str;
    }
}
