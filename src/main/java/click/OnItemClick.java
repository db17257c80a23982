package click;

import android.content.Intent;
import android.view.View;

import com.app.media.BrowserActivity;
import com.app.wzrjk.base.BaseAdapter;

import java.util.HashMap;

import utils.CardUtils;

/**
 * Item click of a list that hands over no owner; kind picks the list. Kind 0: a wallpaper of the
 * three-column grid opens in the browser.
 */
public final class OnItemClick implements BaseAdapter.OnItemClickListener {
    public final int kind;

    public OnItemClick(int kind) {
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
}
