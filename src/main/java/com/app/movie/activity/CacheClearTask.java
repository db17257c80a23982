/*
 * Runs one of two jobs picked by branch: reloading titles on a MovieActivity, or emptying the
 * app's internal cache directory and, when the external storage state matches a decoded constant,
 * the external cache directory too, then posting a completion runnable to the UI thread.
 */
package com.app.movie.activity;

import android.os.Environment;

import files.FileHelper;
import cardstylehelper.CacheCallback;

public final class CacheClearTask implements Runnable {
    public final int branch;
    public final Object target;

    public CacheClearTask(final int branch, final Object target) {
        this.branch = branch;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (branch) {
            case 0 -> ((MovieActivity) target).loadTitles();
            default -> {
                var completeHandler = (CacheCallback) target;
                // The default target must be a CacheCallback.
                var context = completeHandler.activity;
                // The internal cache is cleared unconditionally; the external one only after the
                // state check below.
                FileHelper.clearDirectory(context.getCacheDir());
                if (Environment.getExternalStorageState().equals(utils.CardUtils.decode("7f061e1f1e1505")))
                    FileHelper.clearDirectory(context.getExternalCacheDir());
                var action = new androidx.core.widget.CacheClearedRunnable(1, completeHandler);
                // runOnUiThread makes the completion callback run on the main thread even when
                // this task runs on a worker thread.
                completeHandler.activity.runOnUiThread(action);
            }
        }
    }
}
