/*
 * Fills short-video rows with a name, a formatted size and a preview image. It tests one field of
 * the row's map against decoded markers to choose between a still image and a video. Still images
 * load through Glide via MediaDrmProvider.applyTransform. Videos show a play badge and get a
 * thumbnail that loadThumbnail builds on a worker thread and posts back to the UI thread, which
 * needs context to be an Activity.
 */
package com.app.wzrjk.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.movie.activity.MediaDrmProvider;
import com.app.wzrjk.base.BaseAdapter;
import com.app.wzrjk.databinding.ItemShortVideoBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;

import utils.CardUtils;

public class ShortVideoAdapter extends BaseAdapter<HashMap<String, Object>> {
    // Decodes an obfuscated string: two characters per byte, then a chained XOR.
    public static String stringDecrypt(String v, int seed) {
        try {
            int length = v.length() / 2;
            char[] hexChars = v.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                bytes[i] = (byte) (("".indexOf(hexChars[i * 2]) << 4)
                        | "".indexOf(hexChars[i * 2 + 1]));
            }
            // Seed 80 is 0x50, and 0x50 ^ 0x4B gives key 0x1B.
            byte key = (byte) (seed ^ 0x4b);
            bytes[0] = (byte) (bytes[0] ^ 0x16);
            for (int i = 1; i < length; i++) {
                bytes[i] = (byte) (bytes[i - 1] ^ bytes[i] ^ key);
            }
            return new String(bytes, "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    public ShortVideoAdapter(ArrayList<HashMap<String, Object>> array_data) {
        super(array_data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemShortVideoBinding.class;
    }

    @SuppressLint("")
    @Override
    public void onBindView(ViewBinding view, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> array_data) {
        ItemShortVideoBinding fbinding = (ItemShortVideoBinding) view;
        fbinding.name.setText(String.valueOf(data.get(stringDecrypt("", 80))));
        // One decoded substring in the raw size text is replaced before parsing. The result is
        // rounded to a long and formatted by CardUtils.formatSize, so 2048.6 becomes 2049 first.
        // Text that is still not numeric after the replacement throws NumberFormatException.
        fbinding.size.setText(CardUtils.formatSize(Math.round(Double.parseDouble(String.valueOf(data.get(stringDecrypt("", 80))).replace(stringDecrypt("", 80), stringDecrypt("", 80))))));
        // Image branch: the play badge is hidden but keeps its space (INVISIBLE, not GONE), and
        // the picture loads at its original size.
        if (String.valueOf(data.get(stringDecrypt("", 80))).contains(stringDecrypt("", 80))) {
            fbinding.content.setText(stringDecrypt("", 80));
            fbinding.playCard.setVisibility(View.INVISIBLE);
            MediaDrmProvider.applyTransform(300, true, Glide.with(context).
            load(String.valueOf(data.get(stringDecrypt("", 80)))).centerCrop().
            override(Integer.MIN_VALUE, Integer.MIN_VALUE).
            priority(Priority.IMMEDIATE)).into(fbinding.image);
        }
        // This test runs independently of the first. If both markers match, this branch runs last,
        // so its text and visible badge win. If neither matches, content and image keep what they
        // already held.
        if (String.valueOf(data.get(stringDecrypt("", 80))).contains(stringDecrypt("", 80))) {
            fbinding.content.setText(stringDecrypt("", 80));
            fbinding.playCard.setVisibility(View.VISIBLE);
            // Thumbnail extraction runs off the main thread, and a new cached pool is created for
            // each bind that reaches here.
            Executors.newCachedThreadPool().execute(() -> loadThumbnail(data, fbinding));
        }
    }

    /**
     * Runs on a worker thread: it builds the bitmap with CardUtils.getThumbnail from a field of
     * the row, then switches to the UI thread because views may only be changed there.
     */
    private void loadThumbnail(HashMap data, ItemShortVideoBinding fbinding) {
        Bitmap thumbnail = CardUtils.getThumbnail(String.valueOf(data.get(stringDecrypt("", 80))));
        ((Activity) context).runOnUiThread(() -> {
            fbinding.image.setImageBitmap(thumbnail);
        });
    }
}
