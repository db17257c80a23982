/*
 * Binds one app row from a string-keyed map. It fills the name, size and content texts, loads the
 * icon with Glide, and then shows or hides a colored badge. Every key, marker, prefix and badge
 * text comes from stringDecrypt when the row is bound. The base adapter supplies the context and
 * inflates the binding class named by onCreateView, which onBindView then casts back.
 */
package com.app.wzrjk.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.app.media.R;
import com.app.movie.activity.MediaDrmProvider;
import com.app.wzrjk.base.BaseAdapter;
import com.app.wzrjk.databinding.ItemAppListBinding;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class AppListAdapter extends BaseAdapter<HashMap<String, Object>> {

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> _data, final int _position, int viewType, ArrayList<HashMap<String, Object>> _datas) {
        ItemAppListBinding binding = (ItemAppListBinding) viewBinding;
        // String.valueOf turns a missing value into the text "null", so the name never throws
        // here; two substrings are then stripped from it in order.
        binding.name.setText(String.valueOf(_data.get(stringDecrypt("", 93)))
                .replace(stringDecrypt("", 93), "")
                .replace(stringDecrypt("", 93), ""));
        // The cast needs the stored value to be a CharSequence; any other type throws
        // ClassCastException, unlike the String.valueOf reads around it.
        binding.size.setText((CharSequence) _data.get(stringDecrypt("", 93)));
        // When this value differs from the decoded constant, the row shows its content text and
        // picks an icon loader by whether a second value contains a marker; otherwise only the
        // prefixed icon load runs.
        if (!String.valueOf(_data.get(stringDecrypt("", 93))).equals(stringDecrypt("", 93))) {
            binding.content.setText(String.valueOf(_data.get(stringDecrypt("", 93))));
            if (String.valueOf(_data.get(stringDecrypt("", 93))).contains(stringDecrypt("", 93))) {
                // Marked values are loaded as given, center-cropped and passed through
                // MediaDrmProvider.applyTransform with 300 and true before being bound to the
                // icon.
                MediaDrmProvider.applyTransform(300, true, Glide.with(context).load(String.valueOf(_data.get(stringDecrypt("", 93)))).centerCrop()).into(binding.imageview1);
            } else {
                // Unmarked values are appended to a decoded prefix and loaded fit-centered at 200
                // by 200 pixels, with no animation and results kept in the disk cache; the other
                // two plain loads below use the same options.
                Glide.with(context).load(stringDecrypt("", 93) + _data.get(stringDecrypt("", 93))).apply((new RequestOptions()).fitCenter().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).override(200, 200)).into(binding.imageview1);
            }
        } else {
            Glide.with(context).load(stringDecrypt("", 93) + _data.get(stringDecrypt("", 93))).apply((new RequestOptions()).fitCenter().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).override(200, 200)).into(binding.imageview1);
        }
        // The badge is chosen after the icon load. In this first case, a second load into the same
        // image view replaces the one started above, because Glide cancels a target's earlier
        // request.
        if (String.valueOf(_data.get(stringDecrypt("", 93))).equals(stringDecrypt("", 93)) && !String.valueOf(_data.get(stringDecrypt("", 93))).contains(stringDecrypt("", 93))) {
            Glide.with(context).load(String.valueOf(_data.get(stringDecrypt("", 93)))).apply((new RequestOptions()).fitCenter().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).override(200, 200)).into(binding.imageview1);
            binding.st.setVisibility(View.VISIBLE);
            binding.st.setText(stringDecrypt("", 93));
            binding.st.postInvalidate();
            // This case alone uses the accent badge color.
            binding.st.setBackgroundColor(ContextCompat.getColor(context, R.color.badge_accent));
        } else if (String.valueOf(_data.get(stringDecrypt("", 93))).contains(stringDecrypt("", 93))
                || String.valueOf(_data.get(stringDecrypt("", 93))).contains(stringDecrypt("", 93))) {
            // A value containing either of two markers gives a badge styled with the primary theme
            // color instead.
            binding.st.setVisibility(View.VISIBLE);
            binding.st.setText(stringDecrypt("", 93));
            binding.st.postInvalidate();
            binding.st.setBackgroundColor(ContextCompat.getColor(context, R.color.md_theme_primary));
        } else {
            // Every branch sets the badge's visibility, so its state never depends on an earlier
            // bind of the same binding.
            binding.st.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int _position, HashMap<String, Object> _data) {
        // There is a single view type, so every row uses the same binding.
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
        // The base adapter is given this class to inflate; onBindView casts the result to it, so
        // both must match.
        return ItemAppListBinding.class;
    }

    public AppListAdapter(ArrayList<HashMap<String, Object>> _arr) {
        super(_arr);
    }

    // Decodes a hex-encoded string whose bytes are chained with XOR
    public static String stringDecrypt(String baseStr, int i) {
        // This stays empty if decoding fails, so callers get an empty string rather than an
        // exception.
        java.lang.StringBuilder sb = new java.lang.StringBuilder();
        try {
            // Each byte takes two characters: a 6-character input gives 3 bytes, and an odd
            // trailing character is ignored.
            int length = baseStr.length() / 2;
            char[] crisbs = baseStr.toCharArray();
            byte[] ayrisbs = new byte[length];
            // Each character's position in the lookup alphabet supplies 4 bits, and the first of a
            // pair becomes the high nibble.
            for (int j = 0; j < length; j++)
                ayrisbs[j] = (byte) ("".indexOf(crisbs[j * 2]) << 4 | "".indexOf(crisbs[j * 2 + 1]));
            // The key mixes the caller's number with a constant specific to this class, so the
            // same input decodes differently per class and per i.
            byte key = (byte) (i ^ 0b001100);
            // With an empty input the array has no element 0, so this throws and the catch leaves
            // the result empty.
            ayrisbs[0] = (byte) (ayrisbs[0] ^ (byte) (0x2D));
            // Each byte is XORed with the byte before it after that byte has been decoded, so
            // decoding must run front to back.
            for (int bn = 1; bn < length; bn++) {
                ayrisbs[bn] = (byte) (ayrisbs[bn] ^ ayrisbs[bn - 1] ^ key);
            }
            sb.append(new java.lang.String(ayrisbs, ""));
        } catch (java.lang.Exception e) {
            // Failures are only printed; the append is the last step, so nothing partial is
            // returned.
            e.printStackTrace();
        }
        return sb.toString();
    }
}
