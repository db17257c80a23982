/*
 * Robolectric tests of three store pages opened from SearchActivity with a MockWebServer address
 * as the search text. The dispatcher answers each request by its path, so neither order nor count
 * of requests needs a queue: the first store's path gets plain text, every other path a JSON list
 * of two entries. search, show and tap come from SearchScreen; show selects a page by index, and
 * clockUntil advances the clock until its condition holds.
 */
package com.app.home.fragment;

import static com.app.media.SearchScreen.search;
import static com.app.media.SearchScreen.show;
import static com.app.media.SearchScreen.tap;
import static com.app.media.Waits.clockUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.app.media.BrowserActivity;
import com.app.media.SearchActivity;
import com.app.media.SearchScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class AppStoreFragmentsTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // the first store reads HTML (with hidden markers "" each character is a row), the others JSON
                return new MockResponse().setBody(request.getPath().equals("/apps/1") ? "ab"
                        : "{\"\":[{\"\":1700000000000},{\"\":1700000060000}]}");
            }
        });
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void theStoreListsFillFromTheTypedAddressAndATapOpensTheAppsPage() {
        SearchActivity activity = search(server.url("/apps/").toString());
        VxatAppFragment vxat = show(activity, 10);
        clockUntil(() -> vxat.binding.rv.getAdapter() != null);
        assertEquals(2, vxat.binding.rv.getAdapter().getItemCount());
        tap(vxat.binding.rv, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        // Row 1 is "b", and the extra the page builds for it is "bb".
        assertEquals("bb", intent.getStringExtra(""));

        HlxAppFragment hlx = show(activity, 11);
        clockUntil(() -> hlx.binding.rv.getAdapter() != null);
        assertEquals(2, hlx.binding.rv.getAdapter().getItemCount());
        tap(hlx.binding.rv, 0);
        // Gson reads 1700000000000 as a double, and Java prints doubles of 10^7 and above in
        // scientific form, so the first entry's extra is "1.7E12".
        assertEquals("1.7E12", shadowOf(activity).getNextStartedActivity().getStringExtra(""));

        HlxSqAppFragment sq = show(activity, 12);
        clockUntil(() -> sq.binding.rv.getAdapter() != null);
        assertEquals(2, sq.binding.rv.getAdapter().getItemCount());
        tap(sq.binding.rv, 0);
        assertEquals("1.7E12", shadowOf(activity).getNextStartedActivity().getStringExtra(""));
    }

    @Test
    public void loadingMoreFromAHiddenAddressStopsTheFooter() {
        SearchActivity activity = search(server.url("/apps/").toString());
        HlxAppFragment hlx = show(activity, 11);
        clockUntil(() -> hlx.binding.rv.getAdapter() != null);
        SearchScreen.Finishes finishes = SearchScreen.Finishes.of(hlx.binding.srl);

        // The next page's request never reaches the server: the footer finishes once as failed,
        // the list keeps its two rows and the request count stays at the first page's 1.
        hlx.binding.srl.autoLoadMore();
        clockUntil(() -> !finishes.loads.isEmpty());
        assertEquals(Collections.singletonList(false), finishes.loads);
        assertEquals(2, hlx.binding.rv.getAdapter().getItemCount());
        assertEquals(1, server.getRequestCount());
    }

    // The rows of a further store page are announced as inserted.
    @Test
    public void aFurtherStorePagesRowsAreAnnouncedAsInserted() {
        SearchActivity activity = search(server.url("/apps/").toString());
        VxatAppFragment vxat = show(activity, 10);
        clockUntil(() -> vxat.binding.rv.getAdapter() != null);
        // Notices records the adapter's change events, so it has to be attached before loading
        // more.
        SearchScreen.Notices notices = SearchScreen.Notices.of(vxat.binding.rv);
        vxat.binding.srl.autoLoadMore();
        clockUntil(() -> !notices.all.isEmpty());
        // The expected notice is an insert starting after the first two rows, sized by how much
        // the list grew: a list grown to 4 rows gives "inserted 2+2".
        assertEquals(Collections.singletonList("inserted 2+" + (vxat.binding.rv.getAdapter().getItemCount() - 2)), notices.all);
    }
}
