/*
 * Fills ItemImageVxatBinding rows from string-keyed maps. Each bind loads a map value as an image
 * through Glide, wrapped by MediaDrmProvider.applyTransform. It then sets a name label from a map
 * value and a content label joined from two map values and two decoded literals. All keys and
 * literals are produced by stringDecrypt at bind time, while the base adapter supplies the context
 * and drives onCreateView and onBindView.
 */
package com.app.wzrjk.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.movie.activity.MediaDrmProvider;
import com.app.wzrjk.base.BaseAdapter;
import com.app.wzrjk.databinding.ItemImageVxatBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;

public class HlxAppAdapter extends BaseAdapter<HashMap<String, Object>> {

    public HlxAppAdapter(ArrayList<HashMap<String, Object>> _arr) {
        super(_arr);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        // Each position becomes its own view type, so a row's holder is reused only for that same
        // position.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemImageVxatBinding.class;
    }


    @SuppressLint("CheckResult")
    @Override
    public void onBindView(ViewBinding _binding, HashMap<String, Object> _data, int _position, int viewType, ArrayList<HashMap<String, Object>> _arr) {
        ItemImageVxatBinding binding = (ItemImageVxatBinding) _binding;
        // String.valueOf turns a missing entry into the text "null" rather than passing null to
        // Glide. The request is wrapped by applyTransform before into() targets the image view.
        MediaDrmProvider.applyTransform(300, true, Glide.with(super.context)
                .load(String.valueOf(_data.get(stringDecrypt("",18)))).centerCrop()
                // Integer.MIN_VALUE keeps the image's original size
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .priority(Priority.IMMEDIATE))
                .into(binding.image);
        // A missing entry shows as the text null instead of throwing.
        binding.name.setText(String.valueOf(_data.get(stringDecrypt("",18))));
        // The parts are joined in the order value, literal, value, literal. String concatenation
        // also prints a missing value as null.
        binding.content.setText(_data.get(stringDecrypt("",18)) + stringDecrypt("",18)+_data.get(stringDecrypt("",18))+stringDecrypt("",18));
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
            // Mixing keys with a per-class constant means the same keys value decodes differently
            // here than in the other adapters.
            byte key = (byte) (keys ^ 0x69);
            byte last = (byte) (bytes[0] ^ 0x55);
            bytes[0] = last;
            for (int i = 1; i < bytesLen; i++) {
                // Chained XOR: for example, last 0x41, input 0x03 and key 0x01 give 0x43, which
                // then feeds the next byte.
                last = (byte) (last ^ bytes[i] ^ key);
                bytes[i] = last;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
