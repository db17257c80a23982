package com.app.movie.activity;

import android.os.Environment;

import com.app.home.fragment.FourFragment$1;

import files.FileHelper;
import tasks.ActivityTask;

/**
 * branch picks the work and the type target must have.
 */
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
            case 0 -> MovieActivity.runTask((MovieActivity) target);
            default -> {
                var completeHandler = (ActivityTask) target;
                // The default target must be an ActivityTask that is also a FourFragment$1.
                var context = ((FourFragment$1) completeHandler).this$0.context;
                FileHelper.clearDirectory(context.getCacheDir());
                // The external cache is cleared only when the storage state equals the decoded
                // constant; otherwise only the internal cache is cleared.
                if (Environment.getExternalStorageState().equals(FileHelper.decode("7f061e1f1e1505")))
                    FileHelper.clearDirectory(context.getExternalCacheDir());
                var action = new androidx.core.widget.ufeddu628u640u642_2(1, completeHandler);
                // The completion step is posted to the UI thread and runs only after both clears.
                completeHandler.activity.runOnUiThread(action);
            }
        }
    }
}
