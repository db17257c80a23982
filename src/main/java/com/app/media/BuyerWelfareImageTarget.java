/*
 * Glide bitmap target for the welfare screen. When a bitmap arrives, it starts an automatic
 * transition on the activity's binding root, then posts an ImageUpdateRunnable of kind 0, carrying
 * the activity and the bitmap, to the UI thread.
 */
package com.app.media;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.wzrjk.databinding.ActivityBuyerWeifareBinding;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * 福利页图片加载目标（Buyer Welfare Image Target）。
 * 位图加载完成后在主线程更新界面。
 */
public final class BuyerWelfareImageTarget extends BitmapImageViewTarget {
    public final BuyerWelfareActivity outer;

    public BuyerWelfareImageTarget(BuyerWelfareActivity outer, AppCompatImageView view) {
        super(view);
        this.outer = outer;
    }

    /**
     * 位图加载完成后播放过渡动画并更新界面。
     * @param bitmap 加载得到的位图
     */
    @Override
    public final void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        // A null bitmap ends the callback with no transition and no update.
        if (bitmap == null) return;
        TransitionManager.beginDelayedTransition(((ActivityBuyerWeifareBinding) outer.binding).getRoot(), new AutoTransition());
        outer.runOnUiThread(new ImageUpdateRunnable(0, outer, bitmap));
    }
}
