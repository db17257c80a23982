/*
 * Binds a list of maps to ItemMusicTwoBinding rows, each with a name label, a comma-joined list of
 * strings and an image loaded through Glide. Every key lookup uses a key from the static
 * stringDecrypt helper. The image request passes through MediaDrmProvider.applyTransform before it
 * is attached to the row's ImageView.
 */
package com.app.wzrjk.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.movie.activity.MediaDrmProvider;
import com.app.wzrjk.base.BaseAdapter;
import com.app.wzrjk.databinding.ItemMusicTwoBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class MusicTwoAdapter extends BaseAdapter<HashMap<String, Object>> {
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
            // Seed 33 is 0x21, and 0x21 ^ 0x73 gives key 0x52 for the chained XOR below.
            byte key = (byte) (seed ^ 0x73);
            bytes[0] = (byte) (bytes[0] ^ 0x73);
            // Each byte depends on the one decoded just before it, so the bytes must be processed
            // in order.
            for (int i = 1; i < length; i++) {
                bytes[i] = (byte) (bytes[i - 1] ^ bytes[i] ^ key);
            }
            return new String(bytes, "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    public MusicTwoAdapter(ArrayList<HashMap<String, Object>> array_data) {
        super(array_data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        // Position doubles as view type, giving every row a type of its own.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicTwoBinding.class;
    }

    @Override
    public void onBindView(ViewBinding view, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> array_data) {
        ItemMusicTwoBinding fbinding = (ItemMusicTwoBinding) view;
        fbinding.name.setText(String.valueOf(data.get(stringDecrypt("", 33))));
        // The value makes a round trip through Gson, to JSON and back as ArrayList<String>, and
        // the strings are joined with ", ". For example, ["Rock", "Live"] shows as "Rock, Live".
        // The value must serialize to a JSON array of strings, or Gson cannot read it back as a
        // list.
        fbinding.content.setText(String.join(", ", (ArrayList<String>) new Gson().fromJson(new Gson().toJson(data.get(stringDecrypt("", 33))), new TypeToken<ArrayList<String>>(){}.getType())));
        // Integer.MIN_VALUE for both sides is Glide's original-size marker, so the image is
        // decoded at its own size before center-cropping. The request runs at IMMEDIATE priority.
        MediaDrmProvider.applyTransform(300, true, Glide.with(context).
            load(String.valueOf(data.get(stringDecrypt("", 33)))).centerCrop().
            override(Integer.MIN_VALUE, Integer.MIN_VALUE).
            priority(Priority.IMMEDIATE)).into(fbinding.image);
    }
}
