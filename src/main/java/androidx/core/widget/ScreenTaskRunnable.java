/*
 * Dispatches on kind to one of two screen jobs, casting target to the type that kind needs. Kinds
 * other than 2 and 3 fall through and do nothing.
 */
package androidx.core.widget;

import com.app.media.BuyerWelfareActivity;
import com.app.media.CallbackHandler;
import com.app.media.SearchAppActivity;
import com.app.media.SearchResultCallback;
import com.app.wzrjk.adapter.AppListAdapter;

/**
 * A task; kind picks the work. Kind 2: BuyerWelfareActivity saves its bitmap (run on a worker
 * thread). Kind 3 (run on the UI thread): show SearchAppActivity's results
 * (target: SearchResultCallback) in its list, a row tap going to CallbackHandler kind 1.
 */
public final class ScreenTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ScreenTaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                BuyerWelfareActivity.dispatchSaveBitmap((BuyerWelfareActivity) target);
                return;
            case 3: {
                SearchResultCallback callback = (SearchResultCallback) target;
                // A new adapter is built over the list that SearchAppActivity.getListmap returns
                // for the owner, replacing whatever adapter the list had.
                AppListAdapter adapter = new AppListAdapter(SearchAppActivity.getListmap(callback.owner));
                // The click handler is given the callback rather than the activity, so it reaches
                // the activity through callback.owner.
                adapter.setOnItemClickListener(new CallbackHandler(1, callback));
                callback.owner.binding.rv.setAdapter(adapter);
                return;
            }
        }
    }
}
