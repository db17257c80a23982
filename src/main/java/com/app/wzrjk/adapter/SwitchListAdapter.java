/*
 * A selectable list of name and content cards. selected holds the one highlighted position and
 * starts at 0. setSelection stores a new position and rebinds every row. onBindView first paints
 * each row in the default surface colors, then changes the background of the selected row only.
 */
package com.app.wzrjk.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.media.R;
import com.app.wzrjk.base.BaseAdapter;
import com.app.wzrjk.databinding.ItemSwitchListBinding;
import com.google.android.material.color.MaterialColors;

import java.util.ArrayList;
import java.util.HashMap;

public class SwitchListAdapter extends BaseAdapter<HashMap<String, Object>> {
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
            // Seed 35 is 0x23, and 0x23 ^ 0x6C gives key 0x4F.
            byte key = (byte) (seed ^ 0x6c);
            bytes[0] = (byte) (bytes[0] ^ 0x10);
            for (int i = 1; i < length; i++) {
                bytes[i] = (byte) (bytes[i - 1] ^ bytes[i] ^ key);
            }
            return new String(bytes, "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    public SwitchListAdapter(ArrayList<HashMap<String, Object>> array_data) {
        super(array_data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        // Every position gets its own view type.
        return position;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindView(ViewBinding view, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> array_data) {
        ItemSwitchListBinding fbinding = (ItemSwitchListBinding) view;
        fbinding.name.setText(String.valueOf(data.get(stringDecrypt("", 35))));
        fbinding.content.setText(String.valueOf(data.get(stringDecrypt("", 35))));
        {
            // The default colors are reset on every bind, so a row that lost the selection drops
            // its highlight once it is rebound.
            fbinding.getRoot().setCardBackgroundColor(MaterialColors.getColor(context, R.attr.colorSurfaceContainerLow, R.color.m3_comp_elevated_card_container_color));
            fbinding.name.setTextColor(MaterialColors.getColor(context, R.attr.colorOnSecondaryContainer, R.color.design_default_color_on_secondary));
            fbinding.content.setTextColor(MaterialColors.getColor(context, R.attr.colorOnSecondaryContainer, R.color.design_default_color_on_secondary));
        }
        // 0xFFE8DEF8 is an opaque ARGB color used when the theme has no colorSecondaryContainer.
        if (position == selected) fbinding.getRoot().setCardBackgroundColor(MaterialColors.getColor(context, R.attr.colorSecondaryContainer, 0xFFE8DEF8));
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemSwitchListBinding.class;
    }

    /**
     * Position of the highlighted row. At 0, the first row is highlighted before any call to
     * setSelection, and a value outside the list highlights nothing.
     */
    private int selected = 0;

    @SuppressLint("NotifyDataSetChanged")
    public void setSelection(int position) {
        // A full refresh is used because both the old and the new selected row must be redrawn.
        selected = position;
        notifyDataSetChanged();
    }
}
