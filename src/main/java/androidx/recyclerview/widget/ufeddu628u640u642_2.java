package androidx.recyclerview.widget;

import com.app.home.fragment.ToolFragment;
import com.app.media.ItemClickListener;

import java.util.HashMap;

/**
 * Item click of a list that hands over no owner (0: an app of the second store): the row opens in
 * the browser. Also holds the tool tiles' entry builder.
 */
public final class ufeddu628u640u642_2 extends ItemClickListener {

    public ufeddu628u640u642_2(int kind) {
        super(kind);
    }

    // Puts one text entry of a tool tile (key -> decoded value) and returns the next key decoded.
    public static String فمضﺝ(String nextKey, int nextSeed, HashMap map, String key, String value, int seed) {
        map.put(key, ToolFragment.stringDecrypt(value, seed));
        return ToolFragment.stringDecrypt(nextKey, nextSeed);
    }
}
