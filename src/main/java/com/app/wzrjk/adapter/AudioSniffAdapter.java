/*
 * Binds one audio-sniff row from a string-keyed map. The name is a file name guessed from one
 * stored value, and the content line is a formatted size taken from another. Keys come from
 * stringDecrypt, which uses the same chained-XOR scheme as AppListAdapter but with its own
 * constants.
 */
package com.app.wzrjk.adapter;

import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.viewbinding.ViewBinding;

import com.app.wzrjk.base.BaseAdapter;
import com.app.wzrjk.databinding.ItemAudioSniffBinding;

import java.util.ArrayList;
import java.util.HashMap;

import utils.CardUtils;

public class AudioSniffAdapter extends BaseAdapter<HashMap<String, Object>> {

    @Override
    public int getItemViewType(int position, HashMap<String, Object> map) {
        // The position is returned as the view type, so every row has its own type; neither
        // onBindView nor onCreateView uses it.
        return position;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> map, final int position, int viewType, ArrayList<HashMap<String, Object>> datas) {
        ItemAudioSniffBinding binding = (ItemAudioSniffBinding) viewBinding;
        // guessFileName derives a name from the stored address alone, since no Content-Disposition
        // or MIME type is passed.
        binding.name.setText(URLUtil.guessFileName(String.valueOf(map.get(stringDecrypt("", 89))),null, null));
        // The stored size is made into a string, has one substring replaced, is parsed as a double
        // and is rounded to a long before formatting; a missing or non-numeric value throws
        // NumberFormatException and aborts the bind.
        binding.content.setText(CardUtils.formatSize
                (Math.round(Double.parseDouble(String.valueOf(map.get(stringDecrypt("", 89)))
                        .replace(stringDecrypt("", 89), stringDecrypt("", 89))))));
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
        // This must match the cast at the top of onBindView.
        return ItemAudioSniffBinding.class;
    }

    public AudioSniffAdapter(ArrayList<HashMap<String, Object>> _arr) {
        super(_arr);
    }

    // Decodes a hex-encoded string whose bytes are chained with XOR
    public static String stringDecrypt(String baseStr, int i) {
        java.lang.StringBuilder sb = new java.lang.StringBuilder();
        try {
            // Each byte takes two characters, and an odd last character is ignored.
            int length = baseStr.length() / 2;
            char[] crisbs = baseStr.toCharArray();
            byte[] ayrisbs = new byte[length];
            for (int j = 0; j < length; j++)
                ayrisbs[j] = (byte) ("".indexOf(crisbs[j * 2]) << 4 | "".indexOf(crisbs[j * 2 + 1]));
            // The constants differ from AppListAdapter's, so a string encoded for one class does
            // not decode the same way in the other.
            byte key = (byte) (i ^ 0b010101);
            ayrisbs[0] = (byte) (ayrisbs[0] ^ (byte) (0x3A));
            for (int bn = 1; bn < length; bn++) {
                ayrisbs[bn] = (byte) (ayrisbs[bn] ^ ayrisbs[bn - 1] ^ key);
            }
            sb.append(new java.lang.String(ayrisbs, ""));
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
