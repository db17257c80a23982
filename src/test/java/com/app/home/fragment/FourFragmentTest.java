/*
 * Robolectric tests of the fourth main tab, opened through Pages.open(3) and driven through its
 * binding views. The config map and fourItem list are static fields of FirstActivity filled before
 * the tab opens, and tearDown clears them because statics outlive a single test. One test checks
 * the texts and the activity each row starts; the other checks that clearing the cache shows the
 * loading dialog, removes a cache file and shows a toast.
 */
package com.app.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.app.media.BrowserActivity;
import com.app.media.DownActivity;
import com.app.media.FirstActivity;
import com.app.media.MainActivity;
import com.app.media.R;
import com.app.media.Waits;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import utils.CardUtils;

@RunWith(RobolectricTestRunner.class)
public class FourFragmentTest {

    @After
    public void tearDown() {
        FirstActivity.config.clear();
        FirstActivity.fourItem.clear();
    }

    @Test
    public void mineShowsTheConfigAndItsRowsOpenTheirLinks() {
        FirstActivity.config.put("", "Me");
        // Four rows: the third, at index 2, gives threeName, and the fourth's address becomes the
        // data of the intent itemFour starts.
        FirstActivity.fourItem.addAll(Pages.list("", "market://details?id=2", "market://details?id=3", "market://details?id=4"));
        MainActivity activity = Pages.open(3);
        FourFragment four = Pages.find(activity, FourFragment.class);

        // Title and size both come from the one config entry, so both read "Me".
        assertEquals("Me", four.binding.title.getText().toString());
        assertEquals("Me", four.binding.size.getText().toString());
        assertEquals("market://details?id=3", four.binding.threeName.getText().toString());

        four.binding.itemOne.performClick();
        assertEquals(BrowserActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        four.binding.itemFour.performClick();
        assertEquals("market://details?id=4", shadowOf(activity).getNextStartedActivity().getDataString());
        four.binding.one.performClick();
        assertEquals(DownActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        four.binding.two.performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void clearCacheEmptiesTheCacheAndSaysSo() throws Exception {
        MainActivity activity = Pages.open(3);
        FourFragment four = Pages.find(activity, FourFragment.class);
        File cached = new File(activity.getCacheDir(), "page.tmp");
        assertTrue(cached.createNewFile());

        four.binding.three.performClick();
        // The loading dialog is up right after the click, so the clearing runs after the click
        // returns and dismisses the dialog when it is done.
        assertTrue(CardUtils.loadingDialog.isShowing());
        Waits.until(() -> !CardUtils.loadingDialog.isShowing());

        assertFalse(cached.exists());
        assertEquals(activity.getString(R.string.cache_cleared), ShadowToast.getTextOfLatestToast());
    }
}
