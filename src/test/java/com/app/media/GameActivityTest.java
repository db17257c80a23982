/*
 * Robolectric tests of GameActivity: six tabs of GameFragment lists and a search menu item. Each
 * list talks to an address that fails, so the tests watch the refresh layout's finish results
 * through SearchScreen.Finishes and read the fragment's page counter directly.
 */
package com.app.media;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.app.home.fragment.GameFragment;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    @Test
    public void sixTabsAndTheSearchIconOpensGameSearch() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertEquals(6, activity.binding.tab.getTabCount());
        shadowOf(activity).clickMenuItem(0);
        assertEquals(GameSearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // Each tab's list address is a hidden string: the refresh and the load-more end failed.
    @Test
    public void tabListRefreshAndLoadMoreEndFailedOnTheHiddenAddress() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Takes the first GameFragment among the attached fragments; get throws if none is
        // attached.
        GameFragment fragment = (GameFragment) activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof GameFragment).findFirst().get();
        // Finishes records the success flag of every refresh and load-more finish on this layout,
        // from this point on.
        SearchScreen.Finishes finishes = SearchScreen.Finishes.of(fragment.binding.srl);
        fragment.binding.srl.autoRefresh();
        // Advances the main looper clock one second so the refresh's delayed start runs before
        // load-more is asked for.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        fragment.binding.srl.autoLoadMore();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Both requests fail on other threads, so the test waits for two finishes in total before
        // checking them.
        Waits.until(() -> finishes.refreshes.size() + finishes.loads.size() == 2);
        assertEquals(List.of(false), finishes.refreshes);
        assertEquals(List.of(false), finishes.loads);
        // Neither failure may add rows to the fragment's list.
        assertEquals(0, fragment.listmap.size());
    }

    // A failed load-more gives its page back: the next one asks for the same page again.
    @Test
    public void aFailedLoadMoreGivesItsPageBack() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        GameFragment fragment = (GameFragment) activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof GameFragment).findFirst().get();
        // Moves the clock until the first refresh has ended, so the load-more below is not
        // swallowed by a refresh still in progress.
        Waits.clockUntil(() -> fragment.binding.srl.getState() == RefreshState.None);
        SearchScreen.Finishes finishes = SearchScreen.Finishes.of(fragment.binding.srl);
        fragment.binding.srl.autoLoadMore();
        Waits.clockUntil(() -> !finishes.loads.isEmpty());
        // The private page field, read by reflection, is back at 1 after the failure, so the next
        // load-more asks for the same page.
        assertEquals(1, (int) ReflectionHelpers.getField(fragment, "page"));
    }
}
