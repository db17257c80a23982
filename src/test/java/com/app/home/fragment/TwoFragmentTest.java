/*
 * Tests the MainActivity page at index 1, where TwoFragment shows one AppListFragment tab for each
 * FirstActivity.lanzou entry. Each test seeds lanzou, opens page 1 and waits for an
 * AppListFragment to exist. It then drives that fragment's list and refresh layout, or
 * TwoFragment's pager and cards. tearDown empties config and lanzou, which are static and shared
 * by every test in the run.
 */
package com.app.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.app.media.DownActivity;
import com.app.media.FirstActivity;
import com.app.media.MainActivity;
import com.app.media.SearchAppActivity;
import com.app.media.SearchScreen;
import com.app.media.Waits;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TwoFragmentTest {

    @After
    public void tearDown() {
        FirstActivity.config.clear();
        FirstActivity.lanzou.clear();
    }

    // One source entry: its address, title and pinned rows all sit under the hidden key.
    private static MainActivity openWithOneSource() {
        // One source whose value is a list holding the single pinned row "pinned".
        FirstActivity.lanzou.add(Pages.entry(Pages.list("pinned")));
        MainActivity activity = Pages.open(1);
        // The tab fragments are created after open returns, so the test waits until one is in the
        // tree.
        Waits.until(() -> Pages.find(activity, AppListFragment.class) != null);
        return activity;
    }

    // The list request carries hidden header names and address parts, so it fails: the spinner
    // stops and the error layout shows; its button retries.
    @Test
    public void appsTabShowsTheErrorLayoutWhenTheListFailsAndRetries() {
        MainActivity activity = openWithOneSource();
        TwoFragment two = Pages.find(activity, TwoFragment.class);
        assertEquals(1, two.binding.tabs.getTabCount());
        AppListFragment list = Pages.find(activity, AppListFragment.class);
        Waits.until(() -> list.binding.layout.getVisibility() == View.VISIBLE);
        // RefreshState.None shows the refresh spinner was stopped after the failure rather than
        // left running.
        assertEquals(RefreshState.None, list.binding.srl.getState());

        list.binding.sx.performClick();
        // The layout hides as soon as the retry starts, before the retried request fails and shows
        // it again.
        assertEquals(View.GONE, list.binding.layout.getVisibility());
        Waits.until(() -> list.binding.layout.getVisibility() == View.VISIBLE);

        two.binding.iconCard.performClick();
        // getNextStartedActivity takes started intents off in order, so each check sees the intent
        // from the click just before it.
        assertEquals(DownActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        two.binding.searchCard.performClick();
        assertEquals(SearchAppActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // A list answer (here one without rows) shows the source's pinned rows.
    @Test
    public void listAnswerShowsThePinnedRows() {
        MainActivity activity = openWithOneSource();
        AppListFragment list = Pages.find(activity, AppListFragment.class);
        Waits.until(() -> list.binding.layout.getVisibility() == View.VISIBLE);

        // Calls the callback directly with code 200 and the body "{}", which skips the network
        // entirely.
        new AppListCallback(list).onSuccess(200, "{}");
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, list.binding.rv.getVisibility());
        assertEquals(View.GONE, list.binding.layout.getVisibility());
        assertEquals(1, list.binding.rv.getAdapter().getItemCount());
        // The single row is the pinned value, read back through the "" key of listmap's first map.
        assertEquals("pinned", list.listmap.get(0).get(""));
    }

    // A source page whose view is let go when the user pages far off keeps its saved state.
    @Test
    public void aPageFarBehindKeepsItsSavedState() {
        // Seven sources make seven tabs, whose pinned rows are p0 to p6.
        for (int i = 0; i < 7; i++) {
            FirstActivity.lanzou.add(Pages.entry(Pages.list("p" + i)));
        }
        MainActivity activity = Pages.open(1);
        Waits.until(() -> Pages.find(activity, AppListFragment.class) != null);
        TwoFragment two = Pages.find(activity, TwoFragment.class);
        two.binding.viewpager.setCurrentItem(6, false);
        // Idles one second of clock so the pager settles and the tabs far from index 6 are taken
        // down.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Bundle state = (Bundle) ((FragmentStateAdapter) two.binding.viewpager.getAdapter()).saveState();
        // FragmentStateAdapter keeps the saved state of fragments it removed under keys that begin
        // with "s#".
        assertTrue(state.keySet().stream().anyMatch(key -> key.startsWith("s#")));
    }

    // Loading more before a page number was read stops the load-more spinner.
    @Test
    public void loadMoreWithoutAPageStopsItsSpinner() {
        MainActivity activity = openWithOneSource();
        AppListFragment list = Pages.find(activity, AppListFragment.class);
        Waits.until(() -> list.binding.layout.getVisibility() == View.VISIBLE);

        // A delay of 0 starts the load-more at once.
        list.binding.srl.autoLoadMore(0);
        boolean started = false;
        // 400 steps of 10 ms give 4 seconds of clock. started records whether the state ever left
        // None, so the final None proves the spinner both ran and stopped.
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            started |= list.binding.srl.getState() != RefreshState.None;
        }
        assertTrue(started);
        assertEquals(RefreshState.None, list.binding.srl.getState());
    }

    // A next page that fails (its request carries a hidden header name) gives its number back.
    @Test
    public void aFailedLoadMoreGivesItsPageBack() {
        MainActivity activity = openWithOneSource();
        AppListFragment list = Pages.find(activity, AppListFragment.class);
        Waits.until(() -> list.binding.layout.getVisibility() == View.VISIBLE);
        SearchScreen.Finishes finishes = SearchScreen.Finishes.of(list.binding.srl);
        // Sets the page as if one had been read, so the failed next-page request must restore "1"
        // rather than leave a later number.
        list.page = "1";

        list.binding.srl.autoLoadMore(0);
        Waits.clockUntil(() -> !finishes.loads.isEmpty());
        assertEquals("1", list.page);
    }

    // The page's view made again on the same page (detached and attached) shows each source's tab once.
    @Test
    public void aRecreatedViewShowsEachTabOnce() {
        MainActivity activity = openWithOneSource();
        TwoFragment two = Pages.find(activity, TwoFragment.class);
        // commitNow runs each transaction at once. Detach destroys TwoFragment's view and attach
        // builds it again, so the view setup runs twice on the same fragment.
        activity.getSupportFragmentManager().beginTransaction().detach(two).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(two).commitNow();
        Waits.until(() -> two.binding.viewpager.getAdapter() != null);
        // One source entry must still give one tab, not two, after the second view setup.
        assertEquals(1, two.binding.tabs.getTabCount());
    }
}
