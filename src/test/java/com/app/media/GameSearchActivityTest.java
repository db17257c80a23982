/*
 * Robolectric tests of GameSearchActivity. An empty query shows an error; a query loads in a
 * hidden HtmlWebView whose page HTML, returned through a JavaScript callback, is cut into result
 * rows. Tapping a row starts GameBrowserActivity with the row's address in the "" extra. Each
 * search builds a new list, so the adapter already shown keeps its rows.
 */
package com.app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import utils.CardUtils;
import webview.HtmlWebView;

@RunWith(RobolectricTestRunner.class)
public class GameSearchActivityTest {

    @Test
    public void emptySearchShowsAnErrorThatTypingClears() {
        GameSearchActivity activity = Robolectric.buildActivity(GameSearchActivity.class).setup().get();
        activity.binding.fab.performClick();
        // The empty query sets an error on the input layout; typing any text turns it off again.
        assertTrue(activity.binding.textInputLayout1.isErrorEnabled());
        activity.binding.textInputEditText1.setText("m");
        assertFalse(activity.binding.textInputLayout1.isErrorEnabled());
    }

    // The page loads in the hidden web view; its HTML is cut into results (markers hidden: one per
    // character), and a tapped result opens the web player.
    @Test
    public void searchPageFillsResultsAndATapOpensThePlayer() {
        GameSearchActivity activity = Robolectric.buildActivity(GameSearchActivity.class).setup().get();
        activity.binding.textInputEditText1.setText("kart");
        activity.binding.fab.performClick();
        assertTrue(CardUtils.loadingDialog.isShowing());
        HtmlWebView web = ReflectionHelpers.getField(activity, "webView");
        ShadowWebView shadow = shadowOf(web);
        // The loaded address is the query text itself, here "kart".
        assertEquals("kart", shadow.getLastLoadedUrl());
        // Stands in for the page finishing, then hands the evaluated script's callback a JSON
        // string literal, as WebView returns script results.
        shadow.getWebViewClient().onPageFinished(web, "kart");
        shadow.getLastEvaluatedJavascriptCallback().onReceiveValue("\"ab\"");
        // With one marker per character, "ab" gives two rows; the second row carries "b", the
        // value checked in the extra.
        Waits.until(() -> activity.binding.rv.getChildCount() == 2);
        assertFalse(CardUtils.loadingDialog.isShowing());
        activity.binding.rv.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameBrowserActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("b", started.getStringExtra(""));
    }

    // A later search's page is cut into a list of its own: the shown rows keep theirs until it replaces them
    @Test
    public void aSecondSearchLeavesTheShownRowsTheirList() {
        GameSearchActivity activity = Robolectric.buildActivity(GameSearchActivity.class).setup().get();
        // onQueryTextSubmit is called directly, so the loading dialog is shown first, as a fab
        // click would show it.
        CardUtils.showLoading(activity);
        activity.onQueryTextSubmit("ab");
        Waits.until(() -> activity.binding.rv.getChildCount() == 2);
        RecyclerView.Adapter<?> shown = activity.binding.rv.getAdapter();
        CardUtils.showLoading(activity);
        activity.onQueryTextSubmit("abc");
        Waits.until(() -> activity.binding.rv.getChildCount() == 3);
        // The first adapter still counts 2 after the three-row list appears, so the second search
        // did not change the list it holds.
        assertEquals(2, shown.getItemCount());
    }
}
