package com.app.media;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.wzrjk.databinding.ActivityBuyerWeifareBinding;

import target.ImageBitmapTarget;

public final class BuyerWelfareBitmapTarget extends ImageBitmapTarget {
    public final BuyerWelfareActivity$1 owner;

    public BuyerWelfareBitmapTarget(BuyerWelfareActivity$1 owner, AppCompatImageView appCompatImageView) {
        super(appCompatImageView);
        this.owner = owner;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap) {
        if (bitmap != null) {
            BuyerWelfareActivity$1 owner = this.owner;
            TransitionManager.beginDelayedTransition(((ActivityBuyerWeifareBinding) owner.this$0.binding).getRoot(), new AutoTransition());
            owner.this$0.runOnUiThread(new UiRunnable(0, this, bitmap));
        }
    }
}
