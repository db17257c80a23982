/*
 * Runnable with two unrelated jobs chosen by kind. For kind 0, owner, data and extra are a
 * VideoUrlCallback, a String array and an address string: if the first array entry contains a
 * decoded marker, it reveals the player area, plays the resolved address and binds two buttons.
 * Any other kind hands a FragmentMovieBinding and an ExecutorService to GameFragment.loadPage.
 */
package com.app.media;

import android.view.View;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.wzrjk.databinding.FragmentMovieBinding;
import com.app.home.fragment.GameFragment;

import java.util.concurrent.ExecutorService;

import util.Urls;

/**
 * 视频播放与游戏页加载的组合任务（Video & Game Load Runnable）。
 */
public final class VideoPlayRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object data;
    public final Object extra;

    /**
     * 构造函数。
     * @param owner  任务的所属对象
     * @param data   任务参数
     * @param extra  其他补充参数
     * @param kind   0 为视频播放，其他为游戏页加载
     */
    public VideoPlayRunnable(Object owner, Object data, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.extra = extra;
    }

    /**
     * 根据种类代码（kind）路由执行。
     */
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                parseAndPlayVideo();
                break;
            default:
                loadGamePage();
                break;
        }
    }

    /**
     * 检查解析结果，满足条件时显示播放区域、开始播放并绑定按钮。
     */
    private void parseAndPlayVideo() {
        VideoUrlCallback callback = (VideoUrlCallback) owner;
        String[] videoInfo = (String[]) data;
        String api = (String) extra;

        // Only videoInfo[0] is checked; without the marker nothing happens, so the player stays
        // hidden and the buttons keep their earlier listeners.
        if (videoInfo[0].contains(VideoUrlCallback.decode("570f1d111a"))) {
            TransitionManager.beginDelayedTransition(callback.outer.binding.getRoot(), new AutoTransition());
            callback.outer.binding.linear.setVisibility(View.VISIBLE);
            Toast.makeText(callback.outer.context, VideoUrlCallback.decode("c95f1455681e667e08657f05"), Toast.LENGTH_SHORT).show();
            // The played address is Urls.resolve of a decoded prefix plus api with every
            // occurrence of a decoded substring removed.
            callback.outer.binding.videoview.setUrl(Urls.resolve(VideoUrlCallback.decode("490c1014") + api.replace(VideoUrlCallback.decode("7d"), "")));
            callback.outer.binding.videoview.start();
            // Both buttons get kind 1 listeners built from the same callback and the raw api, not
            // the resolved address.
            callback.outer.binding.button1.setOnClickListener(new ClipboardCopyClickListener(1, callback, api));
            callback.outer.binding.button2.setOnClickListener(new ActionClickListener(1, callback, api));
        }
    }

    /**
     * 交由 GameFragment 加载页面。
     */
    private void loadGamePage() {
        ((GameFragment) owner).loadPage((FragmentMovieBinding) data, (ExecutorService) extra);
    }
}
