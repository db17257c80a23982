/*
 * Binds notice-style rows in which each map supplies a name label and an image source. Every row
 * shares ItemInformBinding and view type 0. The label is set first, then a centre-cropped,
 * immediate-priority Glide request routed through MediaDrmProvider.applyTransform loads into the
 * image view.
 */
package com.app.wzrjk.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.movie.activity.MediaDrmProvider;
import com.app.wzrjk.base.BaseAdapter;
import com.app.wzrjk.databinding.ItemInformBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;

public class InformListAdapter extends BaseAdapter<HashMap<String, Object>> {

    public InformListAdapter(ArrayList<HashMap<String, Object>> _arr) {
        super(_arr);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        // One view type means any recycled row can be rebound at any position.
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemInformBinding.class;
    }


    @Override
    public void onBindView(ViewBinding _binding, HashMap<String, Object> _data, int _position, int viewType, ArrayList<HashMap<String, Object>> _arr) {
        ItemInformBinding binding = (ItemInformBinding) _binding;
        // String.valueOf shows a missing entry as the text null rather than failing.
        binding.name.setText(String.valueOf(_data.get(stringDecrypt("",62))));
        // The same 300 and true arguments as the other image adapters are passed with the request
        // to applyTransform.
        MediaDrmProvider.applyTransform(300, true, Glide.with(super.context).load(String.valueOf(_data.get(stringDecrypt("",62)))).centerCrop()
                .priority(Priority.IMMEDIATE)).into(binding.image);
    }

    // Decodes an encoded literal: two characters per byte, then a chained XOR with the given key.
    public static String stringDecrypt(String str, int keys) {
        try {
            int bytesLen = str.length() / 2;
            char[] codes = str.toCharArray();
            byte[] bytes = new byte[bytesLen];
            for (int i = 0; i < bytesLen; i++) {
                bytes[i] = (byte) (("").indexOf(codes[i * 2]) << 4 | ("").indexOf(codes[i * 2 + 1]));
            }
            // The key byte is keys XOR this class's constant, so decoding here differs from the
            // other adapters.
            byte key = (byte) (keys ^ 0x72);
            byte last = (byte) (bytes[0] ^ 0x4e);
            bytes[0] = last;
            for (int i = 1; i < bytesLen; i++) {
                // Each output depends on the previous output, so bytes must be decoded in order
                // from the first.
                last = (byte) (last ^ bytes[i] ^ key);
                bytes[i] = last;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Errors are printed, and an empty string is returned instead of propagating.
            e.printStackTrace();
            return "";
        }
    }
}
