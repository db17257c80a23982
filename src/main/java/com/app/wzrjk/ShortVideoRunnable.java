/*
 * Runnable that acts on a ShortVideoCallback's result. When the first element of parts contains a
 * decoded marker string, it makes the linear layout visible with an animation and shows a short
 * toast. It then points the video view at a URL built from a decoded prefix plus url with a
 * decoded substring removed, and starts playback. Both buttons get listeners bound to the same
 * url. If the marker is absent, nothing happens.
 */
package com.app.wzrjk;

import android.view.View;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.media.CopyLinkClickListener;
import com.app.media.ShortVideoCallback;
import com.app.media.ShowDetailDialogListener;
import com.app.wzrjk.databinding.ActivityShortVideoBinding;

import util.Urls;

public final class ShortVideoRunnable implements Runnable {
    public final ShortVideoCallback callback;
    public final String[] parts;
    public final String url;

    @Override // java.lang.Runnable
    public final void run() {
        ShortVideoCallback shortVideoCallback = this.callback;
        // getClass forces a null check on the callback.
        shortVideoCallback.getClass();
        // parts must hold at least one element; an empty array throws
        // ArrayIndexOutOfBoundsException.
        if (this.parts[0].contains(ShortVideoCallback.decrypt("3047555952"))) {
            TransitionManager.beginDelayedTransition(((ActivityShortVideoBinding) shortVideoCallback.outer.binding).getRoot(), new AutoTransition());
            ((ActivityShortVideoBinding) shortVideoCallback.outer.binding).linear.setVisibility(View.VISIBLE);
            Toast.makeText(shortVideoCallback.outer.context, ShortVideoCallback.decrypt("ae175c1d20562e36402d374d"), Toast.LENGTH_SHORT).show();
            ((ActivityShortVideoBinding) shortVideoCallback.outer.binding).videoview.setUrl(Urls.resolve(ShortVideoCallback.decrypt("2e44585c") + this.url.replace(ShortVideoCallback.decrypt("1a"), "")));
            ((ActivityShortVideoBinding) shortVideoCallback.outer.binding).videoview.start();
            ((ActivityShortVideoBinding) shortVideoCallback.outer.binding).button1.setOnClickListener(new CopyLinkClickListener(shortVideoCallback, this.url));
            ((ActivityShortVideoBinding) shortVideoCallback.outer.binding).button2.setOnClickListener(new ShowDetailDialogListener(shortVideoCallback, this.url));
        }
    }

    public ShortVideoRunnable(ShortVideoCallback shortVideoCallback, String[] strArr, String str) {
        this.callback = shortVideoCallback;
        this.parts = strArr;
        this.url = str;
    }
}
