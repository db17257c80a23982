package com.app.media;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.wzrjk.databinding.ActivityBuyerWeifareBinding;

import image.BitmapTarget;

/**
 * 福利页图片加载目标（Buyer Welfare Image Target）。
 * 位图加载完成后在主线程更新界面。
 */
public final class BuyerWelfareImageTarget extends BitmapTarget {
    public final BuyerWelfareActivity$1 outer;

    public BuyerWelfareImageTarget(BuyerWelfareActivity$1 outer, AppCompatImageView view) {
        super(view);
        this.outer = outer;
    }

    /**
     * 位图加载完成后播放过渡动画并更新界面。
     * @param bitmap 加载得到的位图
     */
    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        // A null bitmap leaves the screen unchanged.
        if (bitmap == null) return;
        // The transition is registered before the update is posted, so the change made by
        // ImageUpdateRunnable is animated.
        TransitionManager.beginDelayedTransition(((ActivityBuyerWeifareBinding) outer.this$0.binding).getRoot(), new AutoTransition());
        outer.this$0.runOnUiThread(new ImageUpdateRunnable(0, this, bitmap));
    }
}
