/*
 * Runnable with three behaviors chosen by kind. Kind 0 starts a DownloadTask for an AtlasActivity,
 * and its result comes back through AtlasCallback. Kind 1 forwards an Update to
 * ProgressController.deliverProgress, with target and argument holding the Update and the
 * controller in that order. Any other kind clears a UriLoader.Request's pending flag and loads the
 * given Uri.
 */
package com.app.wzrjk;

import android.net.Uri;

import com.app.media.AtlasActivity;

import util.Urls;
import http.DownloadTask;
import loader.UriLoader;
import progress.ProgressController;

public final class TaskRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public final Object argument;

    public TaskRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                AtlasActivity atlas = (AtlasActivity) obj2;
                String url = (String) obj;
                // getClass forces a null check on the activity before the task is built.
                atlas.getClass();
                DownloadTask task = new DownloadTask();
                // The request URL is a decoded prefix plus url with every occurrence of a decoded
                // substring removed, while AtlasCallback still receives the unchanged url.
                task.url = Urls.resolve(AtlasActivity.stringDecrypt("7d425e5a", 28) + url.replace(AtlasActivity.stringDecrypt("49", 28), ""));
                task.build().enqueue(new AtlasCallback(atlas, url));
                return;
            case 1:
                ProgressController.Update update = (ProgressController.Update) obj2;
                ((ProgressController) obj).deliverProgress(update.current, update.total);
                return;
            default:
                UriLoader.Request request = (UriLoader.Request) obj2;
                Uri uri = (Uri) obj;
                // pending is cleared first, so the flag is already false by the time load runs.
                request.pending = false;
                request.load(uri);
                return;
        }
    }
}
