/*
 * Tests SearchActivity's type picker, the tabs a search builds, back handling on the sniff page,
 * and how pages come back after recreation. SearchScreen.open and SearchScreen.search drive the
 * screen. open also accepts an existing controller, so a test can search, recreate the activity
 * and inspect the new instance. A successful search shows the tab strip and pager with 13 tabs,
 * and clearing the query hides both again.
 */
package com.app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.app.wzrjk.base.BaseFragment;
import com.google.android.material.card.MaterialCardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void aChosenTypeAndASearchBuildTheTabs() {
        SearchActivity activity = SearchScreen.open();
        // switchButton shows switchLayout with six types; picking position 2 hides the layout as
        // INVISIBLE, not GONE.
        activity.binding.switchButton.performClick();
        assertEquals(View.VISIBLE, activity.binding.switchLayout.getVisibility());
        assertEquals(6, activity.binding.switchRv.getAdapter().getItemCount());
        activity.binding.switchRv.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(View.INVISIBLE, activity.binding.switchLayout.getVisibility());
        // the chosen row is marked, the first one no longer
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        int[] colors = new int[3];
        for (int i = 0; i < 3; i++) {
            colors[i] = ((MaterialCardView) activity.binding.switchRv.findViewHolderForAdapterPosition(i).itemView)
                    .getCardBackgroundColor().getDefaultColor();
        }
        // Row 1 acts as the unmarked reference: being equal to it shows row 0 lost its mark, and
        // row 2 differing shows it gained one.
        assertEquals(colors[0], colors[1]);
        assertNotEquals(colors[0], colors[2]);

        SearchScreen.search(activity, "cats");

        // The type names are hidden strings (all ""), so every type's branch adds its tabs:
        // 4 sniff, 2 music, 3 wallpaper (+ the HTML wallpaper page), 3 app stores.
        assertEquals(View.VISIBLE, activity.binding.viewpager.getVisibility());
        assertEquals(13, activity.binding.tabs.getTabCount());
        // The sniff page is resumed right after the search, which the back test relies on when it
        // presses back there.
        assertTrue(activity.sniffWebFragment.isResumed());
    }

    @Test
    public void anEmptyQueryHidesTheTabsAndASecondSearchRebuildsThem() {
        SearchActivity activity = SearchScreen.open();
        SearchScreen.search(activity, "cats");
        // Clearing the text hides both the tabs and the pager at once, before any button is
        // pressed.
        activity.binding.searchEdit.setText("");
        assertEquals(View.GONE, activity.binding.tabs.getVisibility());
        assertEquals(View.GONE, activity.binding.viewpager.getVisibility());

        // After earlier typing, the label with an empty query neither searches nor closes the
        // screen, unlike the untouched screen in the next test.
        activity.binding.searchText.performClick();
        assertEquals(View.GONE, activity.binding.tabs.getVisibility());
        assertFalse(activity.isFinishing());

        activity.binding.searchEdit.setText("dogs");
        activity.binding.searchText.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.binding.viewpager.getVisibility());
        assertEquals(13, activity.binding.tabs.getTabCount());
    }

    @Test
    public void theLabelBeforeAnyTypingClosesTheScreen() {
        SearchActivity activity = SearchScreen.open();
        activity.binding.searchText.performClick();
        // Before anything is typed the label closes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnTheSniffTabGoesOnePageBackThenCloses() {
        SearchActivity activity = SearchScreen.open();
        // A URL given as the query is loaded unchanged by the sniff page's web view.
        SearchScreen.search(activity, "http://localhost/one");
        WebView web = activity.sniffWebFragment.mAgentWeb.getWebCreator().getWebView();
        assertEquals("http://localhost/one", shadowOf(web).getLastLoadedUrl());
        // the web engine's part: the page was followed by a second one
        shadowOf(web).pushEntryToHistory("http://localhost/one");
        shadowOf(web).pushEntryToHistory("http://localhost/two");

        // The first press calls goBack once and keeps the screen open; the second leaves the
        // goBack count at 1 and finishes the activity.
        activity.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    // The system brings the pages back by their class when it recreates the screen, each with the searched text.
    @Test
    public void thePagesComeBackWithTheTextWhenTheScreenIsRecreated() {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchScreen.search(SearchScreen.open(controller), "cats");
        // recreate() destroys and rebuilds the activity, and open returns the new instance taken
        // from the same controller.
        SearchActivity activity = SearchScreen.open(controller.recreate());
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments().stream()
                .filter(BaseFragment.class::isInstance).collect(Collectors.toList());
        // All 13 pages come back attached to the new fragment manager as BaseFragment instances.
        assertEquals(13, pages.size());
        assertTrue(pages.stream().allMatch(Fragment::isAdded));
        // the three sniff result pages take no text
        assertEquals(10, pages.stream().filter(page -> page.getArguments() != null && page.requireArguments().keySet()
                .stream().anyMatch(key -> "cats".equals(page.requireArguments().get(key)))).count());
    }
}
