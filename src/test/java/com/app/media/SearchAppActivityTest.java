/*
 * Tests SearchAppActivity's two search paths: a keyword equal to the one in FirstActivity.config
 * fetches that configured page, and any other keyword lets the user pick a source from
 * FirstActivity.lanzou. Network answers are passed straight to SearchResultCallback or
 * SearchResultHandler as JSON built by reply. The list is then checked by counting RecyclerView
 * children. open registers the input-method service under the extra name the activity asks for,
 * and tearDown shuts the server and clears the shared config and source lists.
 */
package com.app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import utils.CardUtils;

@RunWith(RobolectricTestRunner.class)
public class SearchAppActivityTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        FirstActivity.config.clear();
        FirstActivity.lanzou.clear();
    }

    // Rows of the answer: a name under "", and a type under the key CallbackHandler reads.
    private static String reply(String listKey, String... names) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (String name : names) {
            // Map.of throws on duplicate keys, so each row depends on the decoded type key
            // differing from the name key; the type value is always "app".
            rows.add(Map.of("", name, SearchResultCallback.decodeString("4e7c7579"), "app"));
        }
        // The result is a one-entry JSON object mapping listKey to the row list, so reply(k,
        // "Alpha") gives k with a single row named Alpha.
        return new Gson().toJson(Collections.singletonMap(listKey, rows));
    }

    // The input-method service is asked for under a hidden name, "" here: the test provides it there.
    private SearchAppActivity open() {
        SearchAppActivity activity = Robolectric.buildActivity(SearchAppActivity.class).setup().get();
        ((ShadowContextImpl) Shadow.extract(activity.getBaseContext()))
                .setSystemService("", activity.getSystemService(Context.INPUT_METHOD_SERVICE));
        return activity;
    }

    private static void search(SearchAppActivity activity, String keyword) {
        activity.binding.searchText.setText(keyword);
        // Submitting through the search editor action starts both search paths.
        activity.binding.searchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    // A keyword other than the configured one asks for a source and fetches its page; the page's
    // request carries a hidden header name (""), which OkHttp refuses, so the loading dialog closes.
    // The search answer (fed as the source's reply would be) is listed, a second one replaces it, and
    // a tapped row opens the app's details.
    @Test
    public void sourceSearchListsTheAnswerAndOpensDetails() {
        // A single source pointing at the mock server; the source dialog below lists exactly this
        // one entry.
        FirstActivity.lanzou.add(new HashMap<>(Map.of("", server.url("/s").toString())));
        SearchAppActivity activity = open();
        search(activity, "notes");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, dialog.getListView().getCount());
        // Set to null first so the wait can tell the loading dialog made for this request apart
        // from any earlier one.
        CardUtils.loadingDialog = null;
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Waits.until(() -> CardUtils.loadingDialog != null && !CardUtils.loadingDialog.isShowing());

        String key = SearchResultCallback.decodeString("49777b6a");
        // Each onSuccess replaces the list rather than appending to it: two rows, then one.
        new SearchResultCallback(activity).onSuccess(200, reply(key, "Alpha", "Beta"));
        // Idling a second lets the adapter lay out its rows before the children are counted.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(2, activity.binding.rv.getChildCount());
        new SearchResultCallback(activity).onSuccess(200, reply(key, "Gamma"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, activity.binding.rv.getChildCount());

        activity.binding.rv.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppDetailsActivity.class.getName(), started.getComponent().getClassName());
        // The extras are searched by value, not by key: one extra's string form must contain the
        // tapped row's name, Gamma.
        assertTrue(started.getExtras().keySet().stream()
                .anyMatch(k -> String.valueOf(started.getExtras().get(k)).contains("Gamma")));
    }

    // The configured keyword fetches the configured page instead (its failure closes the loading
    // dialog); that page's answer is listed.
    @Test
    public void configuredKeywordListsItsPageAnswer() {
        FirstActivity.config.put("", "apps");
        SearchAppActivity activity = open();
        search(activity, "apps");
        assertTrue(CardUtils.loadingDialog.isShowing());
        Waits.until(() -> !CardUtils.loadingDialog.isShowing());
        // SearchResultHandler reads its list under its own decoded key, so the reply is built with
        // that key for the three rows.
        new SearchResultHandler(activity).onSuccess(200, reply(SearchResultHandler.decodeText(""), "One", "Two", "Three"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(3, activity.binding.rv.getChildCount());
    }
}
