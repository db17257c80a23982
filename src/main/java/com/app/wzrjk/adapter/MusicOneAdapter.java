/*
 * Rows for a music list: each HashMap fills the song and singer labels of an ItemMusicOneBinding
 * row, and the map keys come from the static stringDecrypt helper. The base adapter gets the
 * binding class from onCreateView, then hands the inflated binding and that row's map to
 * onBindView.
 */
package com.app.wzrjk.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.wzrjk.base.BaseAdapter;
import com.app.wzrjk.databinding.ItemMusicOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class MusicOneAdapter extends BaseAdapter<HashMap<String, Object>> {
    // Decodes an obfuscated string: two characters per byte, then a chained XOR.
    public static String stringDecrypt(String v, int seed) {
        // Two input characters form one byte, with the first giving the high four bits. The first
        // byte is XORed with a fixed constant. Each later byte is XORed with the byte decoded
        // before it and with a key taken from the seed, so the pass must run left to right.
        try {
            int length = v.length() / 2;
            char[] hexChars = v.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                bytes[i] = (byte) (("".indexOf(hexChars[i * 2]) << 4)
                        | "".indexOf(hexChars[i * 2 + 1]));
            }
            // Example: seed 106 is 0x6A, and 0x6A ^ 0x07 gives key 0x6D.
            byte key = (byte) (seed ^ 0x07);
            bytes[0] = (byte) (bytes[0] ^ 0x57);
            for (int i = 1; i < length; i++) {
                bytes[i] = (byte) (bytes[i - 1] ^ bytes[i] ^ key);
            }
            return new String(bytes, "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    public MusicOneAdapter(ArrayList<HashMap<String, Object>> array_data) {
        super(array_data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        // Each position is reported as its own view type, so no two rows share a type.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicOneBinding.class;
    }

    @Override
    public void onBindView(ViewBinding view, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> array_data) {
        ItemMusicOneBinding fbinding = (ItemMusicOneBinding) view;
        // String.valueOf turns a missing entry into the text "null" rather than failing.
        fbinding.song.setText(String.valueOf(data.get(stringDecrypt("", 106))));
        fbinding.singer.setText(String.valueOf(data.get(stringDecrypt("", 106))));
    }
}
