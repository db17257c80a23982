/*
 * Robolectric tests of LanzouActivity, which builds one tab and one pager page per entry of the
 * static FirstActivity.lanzou list. The tests check the tab count and titles, the back button, and
 * that pages restored after recreation still get their own source. tearDown clears the list so
 * entries from one test never reach the next.
 */
package com.app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.app.home.fragment.AppListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LanzouActivityTest {

    @After
    public void tearDown() {
        FirstActivity.lanzou.clear();
    }

    // One tab per configured source; with hidden keys ("") its one value is the title, the address
    // and the pinned rows (a list, as the pinned rows need).
    @Test
    public void oneTabPerSourceAndBackCloses() {
        for (String name : new String[]{"Games", "Tools"}) {
            // Each source is a mutable map whose single "" value is a one-element list of maps,
            // serving as title, address and pinned rows at once.
            FirstActivity.lanzou.add(new HashMap<>(Map.of("", List.of(Map.of("", name)))));
        }
        LanzouActivity activity = Robolectric.buildActivity(LanzouActivity.class).setup().get();
        assertEquals(2, activity.binding.tabs.getTabCount());
        // The tab title is String.valueOf of that value, so the expected text is built the same
        // way from the second entry.
        assertEquals(String.valueOf(FirstActivity.lanzou.get(1).get("")), activity.binding.tabs.getTabAt(1).getText().toString());
        assertEquals(2, activity.binding.viewpager.getAdapter().getItemCount());
        activity.binding.back.performClick();
        assertTrue(activity.isFinishing());
    }

    // The system brings the pages back by their class when it recreates the screen, each with its source.
    @Test
    public void thePagesComeBackWithTheirSourceWhenTheScreenIsRecreated() {
        FirstActivity.lanzou.add(new HashMap<>(Map.of("", List.of(Map.of("", "Games")))));
        ActivityController<LanzouActivity> controller = Robolectric.buildActivity(LanzouActivity.class).setup();
        // recreate destroys and rebuilds the activity, so the pages come back through the fragment
        // manager rather than being built fresh.
        controller.recreate();
        List<Fragment> pages = controller.get().getSupportFragmentManager().getFragments();
        assertTrue(pages.stream().anyMatch(AppListFragment.class::isInstance));
        for (Fragment page : pages) {
            if (page instanceof AppListFragment) {
                // Each restored AppListFragment must hold String.valueOf of the first source's
                // value in str.
                assertEquals(String.valueOf(FirstActivity.lanzou.get(0).get("")), ((AppListFragment) page).str);
            }
        }
    }
}
