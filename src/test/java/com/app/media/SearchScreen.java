/*
 * Drives the search screen in Robolectric for tests. open builds and sets up the activity. search
 * types a query and fires the search key's action. page and show take a tab's fragment from the
 * pager adapter and move the looper clock until it has a view or is resumed. Callers chain them as
 * open, then search, then show, and every step idles the main looper so posted work has run before
 * the next one. Finishes and Notices are listeners a test attaches to a list to record, in arrival
 * order, how its refresh header and footer finished and which item ranges its adapter announced.
 */
package com.app.media;

import android.content.Context;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.app.wzrjk.adapter.ViewPager2Adapter;
import com.app.wzrjk.base.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Test support: the multi search screen opened, a text searched and one of its tabs shown. */
public final class SearchScreen {

    private SearchScreen() {
    }

    public static SearchActivity open() {
        return open(Robolectric.buildActivity(SearchActivity.class).setup());
    }

    /**
     * Takes a controller that is already set up, so a caller can choose the launch intent. Only
     * get() is called on it here.
     */
    public static SearchActivity open(ActivityController<SearchActivity> controller) {
        SearchActivity activity = controller.get();
        // the keyboard service's name is a hidden string (""): the service is found under that name
        ((ShadowContextImpl) Shadow.extract(activity.getBaseContext()))
                .setSystemService("", activity.getSystemService(Context.INPUT_METHOD_SERVICE));
        // Runs the tasks the activity posted while it was created, so its first content is in
        // place when the caller gets it back.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    public static SearchActivity search(SearchActivity activity, String text) {
        activity.binding.searchEdit.setText(text);
        // Fires the same editor action the keyboard's search key sends, so the activity's action
        // listener runs as it would for a user.
        activity.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Lets the work that the search posted to the main looper run before the activity is
        // returned.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    public static SearchActivity search(String text) {
        return search(open(), text);
    }

    // The page of the tab at position, created (its view too) but maybe not shown yet.
    @SuppressWarnings("unchecked")
    public static <T extends BaseFragment<?>> T page(SearchActivity activity, int position) {
        // Asks the adapter directly for the fragment at position, without waiting for the pager to
        // lay it out. The cast fails if the adapter is not a ViewPager2Adapter.
        T fragment = (T) ((ViewPager2Adapter) activity.binding.viewpager.getAdapter()).createFragment(position);
        // binding is set once the fragment's view exists. clockUntil moves the clock so any posted
        // step before that can run, and it fails the test after 10 s of real time.
        Waits.clockUntil(() -> fragment.binding != null);
        return fragment;
    }

    // Shows the tab at position; its page loads when it is first shown.
    public static <T extends BaseFragment<?>> T show(SearchActivity activity, int position) {
        T fragment = page(activity, position);
        // false jumps to the tab without a smooth scroll, so no scroll animation has to finish
        // before the page can be resumed.
        activity.binding.viewpager.setCurrentItem(position, false);
        // Returns only after the fragment is resumed, so the caller sees a page whose first load
        // has already started.
        Waits.clockUntil(fragment::isResumed);
        return fragment;
    }

    public static void tap(RecyclerView rv, int position) {
        // A holder exists only after the list has bound and laid out that row. The wait moves the
        // clock, so a row that is still animating in is reached too.
        Waits.clockUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        // performClick runs the row's click listener directly, so the row does not have to be
        // visible on screen.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** How the refresh header and the load-more footer of a list finished: true for success. */
    public static final class Finishes extends SimpleMultiListener {
        /**
         * Each finish appends one entry in arrival order: refreshes gets the header's results and
         * loads gets the footer's.
         */
        public final List<Boolean> refreshes = new ArrayList<>();
        public final List<Boolean> loads = new ArrayList<>();

        public static Finishes of(SmartRefreshLayout layout) {
            Finishes finishes = new Finishes();
            // Attach this before the refresh or load starts, because finishes that happen earlier
            // are not recorded.
            layout.setOnMultiListener(finishes);
            return finishes;
        }

        @Override
        public void onHeaderFinish(RefreshHeader header, boolean success) {
            refreshes.add(success);
        }

        @Override
        public void onFooterFinish(RefreshFooter footer, boolean success) {
            loads.add(success);
        }
    }

    /** How a list's adapter announced its changes: "inserted start+count" or "changed start+count". */
    public static final class Notices extends RecyclerView.AdapterDataObserver {
        /**
         * Entries such as "inserted 20+10" keep the order in which the adapter sent them.
         * Removals, moves and a whole-list onChanged add nothing, since only these two callbacks
         * are overridden.
         */
        public final List<String> all = new ArrayList<>();

        public static Notices of(RecyclerView rv) {
            Notices notices = new Notices();
            // The observer is registered on the adapter object the list holds now, so it only
            // hears changes from that adapter.
            rv.getAdapter().registerAdapterDataObserver(notices);
            return notices;
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            all.add("inserted " + start + "+" + count);
        }

        @Override
        public void onItemRangeChanged(int start, int count) {
            all.add("changed " + start + "+" + count);
        }
    }
}
