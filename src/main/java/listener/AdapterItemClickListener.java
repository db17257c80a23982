/*
 * Routes a list row tap to the code for its list kind; only kind 4 acts, and other kinds do
 * nothing. For kind 4 a loading indicator is shown, a value from the row's map is appended to a
 * CardUtils.decode prefix, and a POST goes out whose reply MusicPlayCallback handles with the same
 * fragment and row.
 */
package listener;

import android.view.View;

import com.app.home.fragment.MusicPlayCallback;
import com.app.home.fragment.MusicTwoFragment;
import com.app.wzrjk.base.BaseAdapter;

import java.util.HashMap;

import http.HttpRequest;
import utils.CardUtils;

/**
 * Item click of a list; kind picks the list and the type target has. Kind 4: a song of the second
 * music search (target MusicTwoFragment) asks for its audio address, then MusicPlayCallback opens
 * the play sheet.
 */
public final class AdapterItemClickListener implements BaseAdapter.OnItemClickListener {
    public final int kind;
    public final Object target;

    public AdapterItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(View view, int position, Object item) {
        switch (kind) {
            case 4: {
                // For kind 4, target must be a MusicTwoFragment and item a HashMap, or the casts
                // throw.
                MusicTwoFragment fragment = (MusicTwoFragment) target;
                HashMap map = (HashMap) item;
                CardUtils.showLoading(fragment.context);
                HttpRequest request = new HttpRequest();
                // The POST has no params, so the request is only this URL; a missing map entry
                // appends the text null.
                request.url = CardUtils.decode("") + map.get(CardUtils.decode(""));
                // build returns the same request, and the loading indicator shown above is not
                // dismissed here.
                request.build().enqueue(new MusicPlayCallback(fragment, map));
                break;
            }
        }
    }
}
