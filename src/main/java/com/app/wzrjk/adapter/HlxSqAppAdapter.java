/*
 * Shows each map as a row with a title and a formatted date, using ItemMusicOneBinding for every
 * row. onBindView sets the song label from one entry and parses another entry as epoch
 * milliseconds. It rounds that value to a long and formats it with a SimpleDateFormat pattern
 * produced by stringDecrypt.
 */
package com.app.wzrjk.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.wzrjk.base.BaseAdapter;
import com.app.wzrjk.databinding.ItemMusicOneBinding;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class HlxSqAppAdapter extends BaseAdapter<HashMap<String, Object>> {

    public HlxSqAppAdapter(ArrayList<HashMap<String, Object>> _arr) {
        super(_arr);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        // Each position gets its own view type, so holders are not shared between positions.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicOneBinding.class;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindView(ViewBinding _binding, HashMap<String, Object> _data, int _position, int viewType, ArrayList<HashMap<String, Object>> _arr) {
        ItemMusicOneBinding binding = (ItemMusicOneBinding) _binding;
        binding.song.setText(String.valueOf(_data.get(stringDecrypt("",116))));
        // The value is read through its text form, so numbers and numeric strings both work. For
        // example, "1.7E12" rounds to 1700000000000 ms. A missing or non-numeric entry makes
        // parseDouble throw NumberFormatException while binding.
        Date date = new Date(Math.round(Double.parseDouble(String.valueOf(_data.get(stringDecrypt("",116))))));
        // A new formatter is built on every bind and uses the device's default locale and time
        // zone.
        DateFormat dateFormat = new SimpleDateFormat(stringDecrypt("",116));
        binding.singer.setText(dateFormat.format(date));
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
            // The key byte depends on both keys and a constant specific to this class.
            byte key = (byte) (keys ^ 0x63);
            byte last = (byte) (bytes[0] ^ 0x7c);
            bytes[0] = last;
            for (int i = 1; i < bytesLen; i++) {
                // Each decoded byte is the previous decoded byte XOR the input byte XOR the key,
                // so order matters.
                last = (byte) (last ^ bytes[i] ^ key);
                bytes[i] = last;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any decoding error is printed and an empty string is returned.
            e.printStackTrace();
            return "";
        }
    }
}
