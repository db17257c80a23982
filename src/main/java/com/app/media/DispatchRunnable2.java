/*
 * Runs one of four unrelated actions later, with kind picking the action and target and payload
 * cast to the types that action needs. Kind 0 chooses an image source from a string array and
 * loads it with Glide into the welfare activity's image view, bypassing both the memory and disk
 * caches so each run fetches anew. Kind 1 hands a fragment its binding. Kind 2 forwards a video
 * size to an ExoPlayer event dispatcher. Any other kind refreshes a BannerViewPager with a list.
 */
package com.app.media;

import com.app.wzrjk.databinding.ActivityBuyerWeifareBinding;
import com.app.wzrjk.databinding.FragmentThreeBinding;
import com.app.home.fragment.ThreeFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zhpan.bannerview.BannerViewPager;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import util.Callback;
import util.Urls;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.android.exoplayer2.video.VideoSize;

public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DispatchRunnable2(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (i) {
            case 0: {
                BuyerWelfareActivity activity = (BuyerWelfareActivity) obj2;
                String[] strings = (String[]) obj;
                activity.getClass();
                // The array must hold at least one element here, and a second one only when the
                // else branch reads strings[1].
                String text = strings[0];
                String decodeText;
                try {
                    String encoded = "217b73797d";
                    // Each pair of hex digits becomes one byte, high digit first; for the pair
                    // "4f", the 4 is shifted to 0x40 and OR-ed with 0xf, giving 0x4f.
                    byte[] bArr = new byte[encoded.length() / 2];
                    for (int i2 = 0; i2 < bArr.length; i2++) {
                        int i3 = i2 * 2;
                        bArr[i2] = (byte) ((("0123456789abcdef".indexOf(encoded.charAt(i3 + 1))) | ("0123456789abcdef".indexOf(encoded.charAt(i3)) << 4)) & 255);
                    }
                    byte b = (byte) 127;
                    // The first byte is XOR-ed with a fixed constant, and each later byte with 127
                    // and its already updated predecessor, so the steps must run left to right;
                    // the bound 5 matches the five bytes that the ten hex digits give.
                    bArr[0] = (byte) (bArr[0] ^ 72);
                    for (int i4 = 1; i4 < 5; i4++) {
                        bArr[i4] = (byte) (bArr[i4] ^ bArr[i4 - 1] ^ b);
                    }
                    decodeText = new String(bArr, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                    decodeText = "";
                }
                boolean contains = text.contains(decodeText);
                RequestBuilder requestBuilder;
                BitmapImageViewTarget imageTarget;
                if (contains) {
                    // When the marker is present, the address comes from the activity's getApi
                    // instead of the array, and a different target class receives the bitmap.
                    requestBuilder = Glide.with(activity.context).asBitmap().load(BuyerWelfareActivity.getApi(activity)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
                    imageTarget = new BuyerWelfareImageTarget(activity, ((ActivityBuyerWeifareBinding) activity.binding).img);
                } else {
                    requestBuilder = Glide.with(activity.context).asBitmap().load(Urls.resolve(strings[1])).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
                    imageTarget = new BuyerWelfareBitmapTarget(activity, ((ActivityBuyerWeifareBinding) activity.binding).img);
                }
                // into only starts the asynchronous load; the chosen target sets the image later,
                // after this run has returned.
                requestBuilder.into(imageTarget);
                return;
            }
            case 1:
                ThreeFragment.setupBinding((ThreeFragment) obj2, (FragmentThreeBinding) obj);
                return;
            case 2: {
                // Target is the event dispatcher and payload the new VideoSize, which is passed on
                // unchanged.
                VideoRendererEventListener.EventDispatcher dispatcher = (VideoRendererEventListener.EventDispatcher) obj2;
                VideoSize videoDimensions = (VideoSize) obj;
                dispatcher.getClass();
                dispatcher.videoSizeChanged(videoDimensions);
                return;
            }
            default:
                ((BannerViewPager) obj2).refreshData((List) obj);
                return;
        }
    }
}
