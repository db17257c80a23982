/*
 * Runs the follow-up step picked by kind on the target it was given. Only kind 1 does anything;
 * any other kind returns with no effect.
 */
package androidx.core.widget;

import android.widget.Toast;

import com.app.media.R;

import cardstylehelper.CacheCallback;
import utils.CardUtils;

/**
 * A Runnable that runs the screen job its kind names on the object it was given: kind 1 ends the
 * cache clearing that CacheClearTask ran for FourFragment (on the UI thread): it closes the loading
 * dialog and tells the user.
 */
public final class CacheClearedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public CacheClearedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                CacheCallback callback = (CacheCallback) target;
                // Uses the shared CardUtils.loadingDialog, so it must run on the UI thread after
                // that dialog was shown. The target must be a CacheCallback, whose activity
                // supplies the toast's context.
                CardUtils.loadingDialog.dismiss();
                Toast.makeText(callback.activity, R.string.cache_cleared, Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
