/*
 * Click listener that goes back from a LanzouActivity for kind 0, and for any other kind opens
 * DownActivity from a VideoUrlCallback's outer activity.
 */
package com.app.media;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

/**
 * 页面导航点击监听器（Navigation Click Listener）。
 */
public final class NavigationClickListener implements View.OnClickListener{
    public final Object owner;
    public final int kind;

    public NavigationClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * 根据种类代码分派点击操作。
     * @param v  点击到的按钮
     */
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ((LanzouActivity) owner).onBackPressed();
                break;
            default:
                // Here owner must be a VideoUrlCallback, whose outer field supplies both the
                // context and the startActivity call.
                launchDownloadPage((VideoUrlCallback) owner, v);
                break;
        }
    }

    /**
     * 打开下载页面。
     * @param callback 所属回调
     * @param view     被点击的视图
     */
    private void launchDownloadPage(VideoUrlCallback callback, View view) {
        ActivityOptions.makeSceneTransitionAnimation((Activity) callback.outer.context, view, VideoUrlCallback.decode("5516031f0d0a0d0d1611"));
        // The intent names DownActivity explicitly and uses the outer activity's context as its
        // source.
        callback.outer.startActivity(new Intent(callback.outer.context, DownActivity.class));
    }
}
