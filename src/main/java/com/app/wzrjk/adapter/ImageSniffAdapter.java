/*
 * Lists images with a name, a fixed caption and a human-readable size. onBindView loads a map
 * value as the picture at its original dimensions and sets the name label from another value. The
 * caption comes from a decoded literal, and a size value is turned into text through
 * CardUtils.formatSize. Keys and literals all come from stringDecrypt at bind time.
 */
package com.app.wzrjk.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.movie.activity.MediaDrmProvider;
import com.app.wzrjk.base.BaseAdapter;
import com.app.wzrjk.databinding.ItemImageSniffBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;

import utils.CardUtils;

public class ImageSniffAdapter extends BaseAdapter<HashMap<String, Object>> {

    public ImageSniffAdapter(ArrayList<HashMap<String, Object>> _arr) {
        super(_arr);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        // The position is used as the view type, giving each row a holder of its own.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemImageSniffBinding.class;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindView(ViewBinding _binding, HashMap<String, Object> _data, int _position, int viewType, ArrayList<HashMap<String, Object>> _arr) {
        ItemImageSniffBinding binding = (ItemImageSniffBinding) _binding;
        // The request passes through MediaDrmProvider.applyTransform before into(), so the
        // transform runs on every bind, including rebinding the same position.
        MediaDrmProvider.applyTransform(300, true, Glide.with(super.context)
                .load(String.valueOf(_data.get(stringDecrypt("",104)))).centerCrop()
                // Integer.MIN_VALUE keeps the image's original size
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .priority(Priority.IMMEDIATE))
                .into(binding.image);
        binding.name.setText(String.valueOf(_data.get(stringDecrypt("",104))));
        binding.content.setText(stringDecrypt("",104));
        // The size value is turned into text, one decoded substring is replaced by another, then
        // the result is parsed as a double and rounded to a long before formatting. For example, a
        // cleaned text of "2048.6" becomes 2049. Text that is still non-numeric after the replace
        // makes parseDouble throw while binding.
        binding.size.setText(CardUtils.formatSize(Math.round(Double.parseDouble(String.valueOf(_data.get(stringDecrypt("",104))).replace(stringDecrypt("",104),stringDecrypt("",104))))));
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
            // The key byte combines keys with a constant specific to this adapter.
            byte key = (byte) (keys ^ 0x15);
            byte last = (byte) (bytes[0] ^ 0x67);
            bytes[0] = last;
            for (int i = 1; i < bytesLen; i++) {
                // Each byte folds in the one decoded before it. For example, last 0x30, input 0x0A
                // and key 0x01 give 0x3B.
                last = (byte) (last ^ bytes[i] ^ key);
                bytes[i] = last;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // A decoding error is printed and an empty string is returned to the caller.
            e.printStackTrace();
            return "";
        }
    }
}
