package androidx.constraintlayout.core.state;

import android.content.Intent;
import android.view.View;

import com.app.media.BrowserActivity;
import com.app.wzrjk.base.BaseAdapter;

import java.util.HashMap;

import utils.CardUtils;

/**
 * Item click of a list that hands over no owner; kind picks the list. Kind 2: an app of the
 * first store opens its page in the browser.
 */
public final class ufe99u644ufea9u62c_2 implements BaseAdapter.OnItemClickListener {
    public final int kind;

    public ufe99u644ufea9u62c_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onItemClick(View view, int position, Object item) {
        switch (kind) {
            case 2: {
                HashMap map = (HashMap) item;
                Intent intent = new Intent(view.getContext(), BrowserActivity.class);
                intent.putExtra(CardUtils.decode(""), String.valueOf(map.get(CardUtils.decode(""))));
                intent.putExtra(CardUtils.decode(""), String.valueOf(map.get(CardUtils.decode(""))));
                view.getContext().startActivity(intent);
                break;
            }
        }
    }
}
