/*
 * Enqueues a DownloadTask for a video address and lets a VideoUrlCallback handle the response.
 */
package com.app.media;

import http.DownloadTask;
import util.Urls;

/**
 * 视频地址解析任务（Video Parse Task）。
 * 拼接请求地址并发起请求，结果交由 VideoUrlCallback 处理。
 */
public final class ParseVideoUrlTask implements Runnable {
    public final ShortVideoActivity outer;
    public final String url;

    public ParseVideoUrlTask(ShortVideoActivity outer, String url) {
        this.outer = outer;
        this.url = url;
    }

    @Override
    public final void run() {
        DownloadTask task = new DownloadTask();
        // The request address resolves a decoded prefix plus url with every occurrence of a
        // decoded substring removed; the callback still gets the unmodified url.
        task.url = Urls.resolve(ShortVideoActivity.stringDecrypt("0b021e1a", 22) + url.replace(ShortVideoActivity.stringDecrypt("3f", 22), ""));
        task.build().enqueue(new VideoUrlCallback(outer, url));
    }
}
