/*
 * Task rows: each map supplies an image URL, a name and a content text. onBindView starts a
 * drawable load through Glide, routed through MediaDrmProvider.applyTransform, and then sets the
 * two labels. Keys come from the static stringDecrypt helper.
 */
package com.app.wzrjk.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.movie.activity.MediaDrmProvider;
import com.app.wzrjk.base.BaseAdapter;
import com.app.wzrjk.databinding.ItemTaskBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.HashMap;

public class TaskAdapter extends BaseAdapter<HashMap<String, Object>> {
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
            // Seed 111 is 0x6F, and 0x6F ^ 0x46 gives key 0x29.
            byte key = (byte) (seed ^ 0x46);
            bytes[0] = (byte) (bytes[0] ^ 0x38);
            for (int i = 1; i < length; i++) {
                bytes[i] = (byte) (bytes[i - 1] ^ bytes[i] ^ key);
            }
            return new String(bytes, "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    public TaskAdapter(ArrayList<HashMap<String, Object>> array_data) {
        super(array_data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        // The row position is returned as its view type.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemTaskBinding.class;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindView(ViewBinding view, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> array_data) {
        ItemTaskBinding fbinding = (ItemTaskBinding) view;
        RequestManager requestManager = Glide.with(this.context);
        // No override size is set here, unlike the image adapters above, so Glide sizes the
        // request to the target view before center-cropping.
        MediaDrmProvider.applyTransform(300, true, requestManager.asDrawable().
            load(String.valueOf(data.get(stringDecrypt("", 111)))).centerCrop().
            priority(Priority.IMMEDIATE)).into(fbinding.image);
        // A missing entry shows as the text "null".
        fbinding.name.setText(String.valueOf(data.get(stringDecrypt("", 111))));
        fbinding.content.setText(String.valueOf(data.get(stringDecrypt("", 111))));
    }
}
