/*
 * Takes a bitmap that Glide loaded for an AppCompatImageView and hands it to the owning
 * BuyerWelfareActivity through ImageUpdateRunnable id 0 on the UI thread.
 */
package com.app.media;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.wzrjk.databinding.ActivityBuyerWeifareBinding;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public final class BuyerWelfareBitmapTarget extends BitmapImageViewTarget {
    public final BuyerWelfareActivity owner;

    public BuyerWelfareBitmapTarget(BuyerWelfareActivity owner, AppCompatImageView appCompatImageView) {
        super(appCompatImageView);
        this.owner = owner;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        // A null bitmap is ignored, and super is never called, so the image changes only through
        // the runnable.
        if (bitmap != null) {
            // The transition begins before the update is posted, so AutoTransition animates the
            // change the runnable makes.
            TransitionManager.beginDelayedTransition(((ActivityBuyerWeifareBinding) owner.binding).getRoot(), new AutoTransition());
            owner.runOnUiThread(new ImageUpdateRunnable(0, owner, bitmap));
        }
    }
}
