/*
 * Tool tiles: each map gives a name, a description, a ready Drawable for the icon and a two-color
 * string. That string becomes a diagonal gradient behind the tile. Keys come from the static
 * stringDecrypt helper, and every row has its own view type.
 */
package com.app.wzrjk.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.wzrjk.base.BaseAdapter;
import com.app.wzrjk.databinding.ItemHomeOneToolBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class ToolAdapter extends BaseAdapter<HashMap<String, Object>> {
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
            // Seed 14 is 0x0E, and 0x0E ^ 0x75 gives key 0x7B.
            byte key = (byte) (seed ^ 0x75);
            bytes[0] = (byte) (bytes[0] ^ 0x13);
            for (int i = 1; i < length; i++) {
                bytes[i] = (byte) (bytes[i - 1] ^ bytes[i] ^ key);
            }
            return new String(bytes, "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    public ToolAdapter(ArrayList<HashMap<String, Object>> array_data) {
        super(array_data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemHomeOneToolBinding.class;
    }

    @SuppressLint("")
    @Override
    public void onBindView(ViewBinding view, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> array_data) {
        ItemHomeOneToolBinding fbinding = (ItemHomeOneToolBinding) view;
        fbinding.name.setText(String.valueOf(data.get(stringDecrypt("", 14))));
        fbinding.content.setText(String.valueOf(data.get(stringDecrypt("", 14))));
        // The stored value must already be a Drawable, since the cast throws ClassCastException
        // for anything else. A missing entry clears the icon.
        fbinding.icon.setImageDrawable((Drawable) data.get(stringDecrypt("", 14)));
        // The color string is split on a decoded separator, and its first two parts are read by
        // Color.parseColor, for example #FF8A65 and #4DB6AC, drawn from top-left to bottom-right.
        // Fewer than two parts throws ArrayIndexOutOfBoundsException, and a malformed color throws
        // IllegalArgumentException.
        fbinding.musicBack.setBackground(new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor(String.valueOf(data.get(stringDecrypt("", 14))).split(stringDecrypt("", 14))[0]), Color.parseColor(String.valueOf(data.get(stringDecrypt("", 14))).split(stringDecrypt("", 14))[1])}));
    }
}
