/*
 * Passes a list row tap to a static handler of InformFragment with the fragment, view, row map and
 * position.
 */
package listener;

import android.view.View;

import com.app.home.fragment.InformFragment;
import com.app.wzrjk.base.BaseAdapter;

import java.util.HashMap;

/**
 * Routes a list row tap by kind: 0 to InformFragment.onItemClick with the row's map.
 */
public final class InformItemClickListener implements BaseAdapter.OnItemClickListener {
    public final int kind;
    public final Object target;

    public InformItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(View view, int position, Object item) {
        // Only kind 0 is handled and other kinds ignore the tap; the item must be a HashMap and
        // target an InformFragment.
        switch (kind) {
            case 0:
                InformFragment.onItemClick((InformFragment) target, view, (HashMap) item, position);
                return;
        }
    }
}
