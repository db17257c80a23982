package androidx.recyclerview.widget;

import android.content.Intent;
import android.view.View;

import com.app.home.fragment.ToolFragment;
import com.app.media.BrowserActivity;
import com.app.wzrjk.base.BaseAdapter;

import java.util.HashMap;

import utils.CardUtils;

/**
 * Item click of a list that hands over no owner; kind picks the list. Kind 0: an app of the
 * second store opens its page in the browser. Also holds the tool tiles' entry builder.
 */
public final class ufeddu628u640u642_2 implements BaseAdapter.OnItemClickListener {
    public final int kind;

    public ufeddu628u640u642_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onItemClick(View view, int position, Object item) {
        switch (kind) {
            case 0: {
                HashMap map = (HashMap) item;
                Intent intent = new Intent(view.getContext(), BrowserActivity.class);
                intent.putExtra(CardUtils.decode(""), String.valueOf(map.get(CardUtils.decode(""))));
                intent.putExtra(CardUtils.decode(""), String.valueOf(map.get(CardUtils.decode(""))));
                view.getContext().startActivity(intent);
                break;
            }
        }
    }

    // Puts one text entry of a tool tile (key -> decoded value) and returns the next key decoded.
    public static String فمضﺝ(String nextKey, int nextSeed, HashMap map, String key, String value, int seed) {
        map.put(key, ToolFragment.stringDecrypt(value, seed));
        return ToolFragment.stringDecrypt(nextKey, nextSeed);
    }
}
