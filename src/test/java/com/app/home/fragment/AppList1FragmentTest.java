/*
 * Robolectric tests that host the fragment in a bare AppCompatActivity, give it MockWebServer
 * addresses as sources, and drive it through its binding, its source dialog and its reply handler.
 * settle runs the main looper and then waits for the refresh layout to come to rest, which each
 * step needs before asserting. The tests cover moving past failing sources, the answer rows after
 * the pinned row, restoring on recreate and a failed load more.
 */
package com.app.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.app.media.LanzouFolderActivity;
import com.app.media.SearchScreen;
import com.app.media.Waits;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;

// Nothing in the app creates AppList1Fragment; it is hosted here as written, its sources being the
// constructor's address list.
@RunWith(RobolectricTestRunner.class)
public class AppList1FragmentTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server for each test gives it its own addresses; tearDown shuts it down.
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static void settle(AppList1Fragment fragment) {
        // One second of main-looper time lets posted work run; the wait then holds until the
        // refresh layout is back to None.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Waits.until(() -> fragment.binding.srl.getState() == RefreshState.None);
    }

    // A source's page request carries a hidden header name (""), which OkHttp refuses: the error
    // layout shows and the next source is taken (wrapping). The source dialog picks one; the
    // answer (fed as the form post's reply would be) follows the pinned rows, and a row (hidden
    // markers: every row is a folder) opens the folder screen with the tab's position.
    @Test
    public void failingSourcesMoveOnAndTheAnswerFollowsThePinnedRows() {
        ArrayList<String> urls = new ArrayList<>();
        urls.add(server.url("/one").toString());
        urls.add(server.url("/two").toString());
        // Two sources, tab position 3 and one pinned row; position 3 is what a row click later
        // passes on.
        AppList1Fragment fragment = new AppList1Fragment(urls, 3, Pages.list("pinned"));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle(fragment);
        assertEquals(View.VISIBLE, fragment.binding.layout.getVisibility());
        // strPosition 1 shows the fragment has moved past the failing first source.
        assertEquals(1, fragment.strPosition);

        fragment.binding.sx.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog lists one entry per source; checking entry 1 and pressing OK loads that
        // source, which fails too, so the index wraps round to 0.
        assertEquals(2, dialog.getListView().getCount());
        dialog.getListView().setItemChecked(1, true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(fragment);
        assertEquals(0, fragment.strPosition);

        List<Map<String, String>> rows = List.of(Map.of("", "a.apk"), Map.of("", "b.apk"));
        // The rows sit under the key the handler's own decodeText gives, so both are read as
        // answers; the list then holds the pinned row and the two answers, three children, and the
        // error layout hides.
        new AppListItemHandler(fragment).onSuccess(200, new Gson().toJson(Collections.singletonMap(AppListItemHandler.decodeText(""), rows)));
        Waits.until(() -> fragment.binding.rv.getChildCount() == 3);
        assertEquals(View.GONE, fragment.binding.layout.getVisibility());

        // Child 2 is the second answer row; its click starts the folder screen with the tab
        // position 3 as an extra.
        fragment.binding.rv.getChildAt(2).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LanzouFolderActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra("", -1));
    }

    // The system brings the page back by its class when it recreates the screen, with its sources.
    @Test
    public void thePageComesBackWithItsSourcesWhenTheScreenIsRecreated() {
        ArrayList<String> urls = new ArrayList<>(List.of(server.url("/one").toString()));
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new AppList1Fragment(urls, 3, Pages.list("pinned"))).commitNow();
        // recreate destroys and rebuilds the activity, and the fragment manager builds the
        // fragment again from its class; urls and position must survive that.
        controller.recreate();
        AppList1Fragment restored = (AppList1Fragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals(urls, restored.urls);
        assertEquals(3, restored.position);
    }

    // The next page's request carries a hidden header name, which OkHttp refuses: the footer
    // stops as failed.
    @Test
    public void aFailedLoadMoreStopsTheFooter() {
        AppList1Fragment fragment = new AppList1Fragment(new ArrayList<>(List.of(server.url("/one").toString())), 0, Pages.list("pinned"));
        Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle(fragment);
        SearchScreen.Finishes finishes = SearchScreen.Finishes.of(fragment.binding.srl);
        // The page is set to "1" before loading more; autoLoadMore(0) starts the load with no
        // delay, and Finishes records the success flag of each finishLoadMore.
        fragment.page = "1";

        fragment.binding.srl.autoLoadMore(0);
        Waits.clockUntil(() -> !finishes.loads.isEmpty());
        // A single false means the footer finished once, as failed.
        assertEquals(List.of(false), finishes.loads);
    }
}
