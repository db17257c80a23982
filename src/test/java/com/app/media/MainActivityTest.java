/*
 * Drives MainActivity through Pages.open(0) under Robolectric and checks four things: its bottom
 * navigation, the sheets raised at start from FirstActivity.config, the album path it extends, and
 * back handling through the page-two web view. FirstActivity.config and AlbumPath are static and
 * shared between tests. Each test may change them, and tearDown puts them back by emptying the
 * config and restoring the album path captured when the test instance was built.
 */
package com.app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.home.fragment.Pages;
import com.app.home.fragment.ThreeFragment;
import com.app.wzrjk.databinding.ActivityMainBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import util.AlbumPath;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Captured when the test instance is built, before any activity opens, so it holds the path
     * without the app folder; the grant test compares against it and tearDown restores it.
     */
    private final String albumPath = AlbumPath.getAlbumPath();

    @After
    public void tearDown() {
        FirstActivity.config.clear();
        AlbumPath.setAlbumPath(albumPath);
    }

    @Test
    public void bottomNavigationSwitchesTheFourPages() {
        ActivityMainBinding binding = Pages.open(0).binding;
        // The pager holds four pages, and the clicks below map menu ids to pages as category 2,
        // mine 3, recommend 1 and home 0, so the walk ends on the page it began on.
        assertEquals(4, binding.viewpager.getAdapter().getItemCount());

        binding.navigation.findViewById(R.id.category).performClick();
        assertEquals(2, binding.viewpager.getCurrentItem());
        binding.navigation.findViewById(R.id.mine).performClick();
        assertEquals(3, binding.viewpager.getCurrentItem());
        binding.navigation.findViewById(R.id.recommend).performClick();
        assertEquals(1, binding.viewpager.getCurrentItem());
        binding.navigation.findViewById(R.id.home).performClick();
        assertEquals(0, binding.viewpager.getCurrentItem());
    }

    // The config's notice and the update offer come up as bottom sheets whose buttons open the
    // config's link.
    @Test
    public void startShowsTheConfigSheets() {
        FirstActivity.config.put("", "market://details?id=x");
        MainActivity activity = Pages.open(0);

        List<Dialog> sheets = ShadowDialog.getShownDialogs();
        // Exactly two dialogs are shown at start: the first is the bottom sheet whose button1 is
        // clicked below, and the second carries the config value as its title text.
        assertEquals(2, sheets.size());
        assertTrue(sheets.get(0) instanceof BottomSheetDialog && sheets.get(0).isShowing());
        assertEquals("market://details?id=x", ((TextView) sheets.get(1).findViewById(R.id.title)).getText().toString());

        sheets.get(0).findViewById(R.id.button1).performClick();
        // The started intent's data string equals the stored config value, so the sheet button
        // turns that value into the link it opens.
        assertEquals("market://details?id=x", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    // With the permission the album path gets the app's folder once.
    @Test
    public void grantedPermissionAddsTheAppFolderToTheAlbumPathOnce() {
        MainActivity activity = Pages.open(0);

        // The app name is appended with no separator: a captured path /x/ and app_name Media give
        // /x/Media, and a second append would make this comparison fail.
        assertEquals(albumPath + activity.getString(R.string.app_name), AlbumPath.getAlbumPath());
    }

    @Test
    public void backWalksTheWebHistoryOfPageTwoThenLeavesOnTheSecondPress() {
        MainActivity activity = Pages.open(0);
        activity.binding.navigation.findViewById(R.id.category).performClick();
        // Idling lets the pager attach page two's fragment before Pages.find looks it up.
        ShadowLooper.idleMainLooper();
        ThreeFragment three = Pages.find(activity, ThreeFragment.class);
        WebView webView = three.mAgentWeb.getWebCreator().getWebView();
        // Two history entries give the web view a page to return to, so the first back press goes
        // to goBack and the activity stays open.
        shadowOf(webView).pushEntryToHistory("about:blank#1");
        shadowOf(webView).pushEntryToHistory("about:blank#2");

        activity.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // On the home page the web view no longer takes the press: the first press only shows one
        // toast and the second finishes the activity.
        activity.binding.navigation.findViewById(R.id.home).performClick();
        activity.onBackPressed();
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
