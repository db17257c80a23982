/*
 * Drives MovieActivity under Robolectric against the mock server from MovieServerBase, which
 * records every address asked for except covers. Each test installs its answer function before
 * building the activity, so the activity's first list request already gets that reply. The test
 * then advances Robolectric's clock with clockUntil until the screen shows the reply, and checks
 * the tabs, the rows, the query parameters and the intents the activity starts.
 */
package com.app.movie.activity;

import static com.app.media.Waits.clockUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.app.media.R;
import com.app.wzrjk.databinding.ActivityCgwBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

@RunWith(RobolectricTestRunner.class)
public class MovieActivityTest extends MovieServerBase {

    @Test
    public void categoriesShowSixTabsAndTheFirstListFillsFromItsAddress() {
        // films("甲", "乙") yields two films whose rates are "8.0" and "8.1".
        answer(url -> new MockResponse().setBody(films("甲", "乙")));
        ActivityCgwBinding binding = Robolectric.buildActivity(MovieActivity.class).setup().get().binding;

        // The tabs may appear only after the clock runs, so the test polls for all six before
        // reading their labels.
        clockUntil(() -> binding.tab.getTabCount() == 6);
        String[] labels = {"电视剧", "电影", "综艺", "动漫", "韩剧", "美剧"};
        for (int i = 0; i < 6; i++) {
            assertEquals(labels[i], binding.tab.getTabAt(i).getText().toString());
        }
        // Waits until the first tab's page holds both films from the reply.
        RecyclerView rv = firstList(binding, 2);
        // Without a measure and layout pass the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition would return null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        // A row shows its title, two spaces, then the rate; for the first film the rate is "8."
        // plus index 0.
        assertEquals("甲  8.0", ((android.widget.TextView) rv.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.title)).getText().toString());
        // Because covers are not recorded, entry 0 is the first tab's list request, which starts
        // from film 0.
        HttpUrl url = asked.get(0);
        assertEquals("/j/search_subjects", url.encodedPath());
        assertEquals("tv", url.queryParameter("type"));
        assertEquals("国产剧", url.queryParameter("tag"));
        assertEquals("0", url.queryParameter("page_start"));
    }

    @Test
    public void loadMoreAsksFromTheNumberOfFilmsHeldRetriesAFailedPageAndStopsAtAnEmptyOne() {
        // The dispatcher adds entries on the server's thread while the test reads them, so the
        // list must tolerate concurrent access.
        List<String> pages = new CopyOnWriteArrayList<>();
        answer(url -> {
            String start = url.queryParameter("page_start");
            pages.add(start);
            // Worked trace for "2": after ["0","2"], indexOf("2") is 1, which equals size-1 (1),
            // so the reply is 502. After ["0","2","2"], indexOf is still 1 while size-1 is 2, so
            // the retry gets 丙.
            switch (start) {
                case "0": return new MockResponse().setBody(films("甲", "乙"));
                // The first try of the second page fails.
                case "2": return pages.indexOf("2") == pages.size() - 1
                        ? new MockResponse().setResponseCode(502).setBody("<html>") : new MockResponse().setBody(films("丙"));
                // Any later start, here "3", gets an empty page.
                default: return new MockResponse().setBody("{\"subjects\":[]}");
            }
        });
        MovieActivity activity = Robolectric.buildActivity(MovieActivity.class).setup().get();
        RecyclerView rv = firstList(activity.binding, 2);
        SmartRefreshLayout srl = (SmartRefreshLayout) rv.getParent();

        // With two films held, the load asks from page_start 2 and gets the 502; the wait also
        // requires the refresh state to settle back to None.
        srl.autoLoadMore();
        clockUntil(() -> pages.size() == 2 && srl.getState() == RefreshState.None);
        // The failed page adds nothing.
        assertEquals(2, rv.getAdapter().getItemCount());
        // The retry asks from 2 again and receives 丙, bringing the count to 3.
        srl.autoLoadMore();
        clockUntil(() -> rv.getAdapter().getItemCount() == 3 && srl.getState() == RefreshState.None);
        // With three films held, the load asks from 3 and receives the empty page.
        srl.autoLoadMore();
        clockUntil(() -> pages.contains("3") && srl.getState() == RefreshState.None);
        // Past the last film the list loads no more.
        assertFalse(srl.autoLoadMore());
        // Each start equals the number of films held when that load began, and the failed start is
        // asked for a second time.
        assertEquals(Arrays.asList("0", "2", "2", "3"), pages);
        assertEquals(3, rv.getAdapter().getItemCount());

        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        // Tapping the third row opens the search screen for that film's title.
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieSearchActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("丙", started.getStringExtra("name"));
    }

    @Test
    public void searchButtonNeedsTextAndOpensTheSearchWithIt() {
        answer(url -> new MockResponse().setBody(films()));
        MovieActivity activity = Robolectric.buildActivity(MovieActivity.class).setup().get();
        // The input is still empty, so the button only shows a toast and starts nothing.
        activity.binding.fab.performClick();
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.binding.textInputEditText.setText("星际穿越");
        activity.binding.fab.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieSearchActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("星际穿越", started.getStringExtra("name"));
    }
}
