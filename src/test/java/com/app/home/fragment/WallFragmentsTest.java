/*
 * Tests SearchActivity's wallpaper, sticker and HTML wallpaper tabs. A MockWebServer dispatcher
 * records every path it sees. It answers /wall/0 and /wall/30 with WALLS (two image rows), /wall/1
 * with three rows, and anything else with 404. The failing flag makes /wall/30 drop its connection
 * until a test clears it. Tests search the server's /wall/ address, show a tab by its index and
 * wait until its grid fills.
 */
package com.app.home.fragment;

import static com.app.media.SearchScreen.search;
import static com.app.media.SearchScreen.show;
import static com.app.media.SearchScreen.tap;
import static com.app.media.Waits.clockUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.GridLayoutManager;

import com.app.media.BrowserActivity;
import com.app.media.SearchActivity;
import com.app.media.SearchScreen;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

@RunWith(RobolectricTestRunner.class)
public class WallFragmentsTest {
    // keys are hidden strings ("")
    private static final String WALLS = "{\"\":{\"\":[{\"\":\"http://localhost/1.jpg\"},{\"\":\"http://localhost/2.jpg\"}]}}";
    private final MockWebServer server = new MockWebServer();
    /**
     * The dispatcher adds paths on the server's threads while the test reads them, so a
     * copy-on-write list is used.
     */
    private final List<String> paths = new CopyOnWriteArrayList<>();
    /**
     * Starts true, so /wall/30 fails until a test sets this to false.
     */
    private final AtomicBoolean failing = new AtomicBoolean(true);

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                paths.add(request.getPath());
                switch (request.getPath()) {
                    case "/wall/0": return new MockResponse().setBody(WALLS);
                    case "/wall/1": return new MockResponse().setBody("{\"\":[{\"\":64},{\"\":64},{\"\":64}]}");
                    // DISCONNECT_AFTER_REQUEST closes the socket after reading the request, so the
                    // client fails with no response at all.
                    case "/wall/30": return failing.get()
                            ? new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST)
                            : new MockResponse().setBody(WALLS);
                    default: return new MockResponse().setResponseCode(404);
                }
            }
        });
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void wallpaperAndStickerGridsFillFromTheTypedAddressAndATapOpensTheImage() {
        SearchActivity activity = search(server.url("/wall/").toString());
        WallFragment three = show(activity, 6);
        clockUntil(() -> three.binding.rv.getAdapter() != null && three.binding.rv.getAdapter().getItemCount() == 2);
        // The same fragment class lays out 3 columns at index 6 and 2 at index 7, and the stickers
        // at index 8 use 4.
        assertEquals(3, ((GridLayoutManager) three.binding.rv.getLayoutManager()).getSpanCount());
        tap(three.binding.rv, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        // Row 1 is the second row of WALLS, so its tap opens BrowserActivity on 2.jpg.
        assertEquals("http://localhost/2.jpg", intent.getStringExtra(""));

        WallFragment two = show(activity, 7);
        clockUntil(() -> two.binding.rv.getAdapter() != null && two.binding.rv.getAdapter().getItemCount() == 2);
        assertEquals(2, ((GridLayoutManager) two.binding.rv.getLayoutManager()).getSpanCount());
        tap(two.binding.rv, 0);
        assertEquals("http://localhost/1.jpg", shadowOf(activity).getNextStartedActivity().getStringExtra(""));

        StickerFragment stickers = show(activity, 8);
        clockUntil(() -> stickers.binding.rv.getAdapter() != null);
        // Three rows match the three entries that only /wall/1 answers with.
        assertEquals(3, stickers.binding.rv.getAdapter().getItemCount());
        assertEquals(4, ((GridLayoutManager) stickers.binding.rv.getLayoutManager()).getSpanCount());
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() throws Exception {
        SearchActivity activity = search(server.url("/wall/").toString());
        WallFragment wall = show(activity, 6);
        clockUntil(() -> wall.binding.rv.getAdapter() != null);
        SearchScreen.Finishes finishes = SearchScreen.Finishes.of(wall.binding.srl);

        wall.binding.srl.autoLoadMore();
        // Waits for both the failed finish and the state going back to None, so the second
        // autoLoadMore isn't made while the first is still running.
        clockUntil(() -> finishes.loads.size() == 1 && wall.binding.srl.getState() == RefreshState.None);
        failing.set(false);
        wall.binding.srl.autoLoadMore();
        clockUntil(() -> finishes.loads.size() == 2);

        // The first load-more finished as failed and the second as successful.
        assertEquals(Arrays.asList(false, true), finishes.loads);
        // Two rows from the first page plus two from the retried page.
        assertEquals(4, wall.binding.rv.getAdapter().getItemCount());
        // Only /wall/0 and /wall/30 were ever asked for, so the retry asked for the same page
        // again and didn't skip ahead.
        assertEquals(Arrays.asList("/wall/0", "/wall/30"), paths.stream().distinct().collect(Collectors.toList()));
    }

    @Test
    public void theHtmlWallpaperTabListsThePageItLoads() throws Exception {
        // Nothing serves this address; the shadow web view only records what it is told to load.
        SearchActivity activity = search("http://localhost/hc/");
        HcWallFragment hc = show(activity, 9);
        // web is private, so it is read by reflection, and renaming the field breaks this test.
        Field field = HcWallFragment.class.getDeclaredField("web");
        field.setAccessible(true);
        WebView web = (WebView) field.get(hc);
        clockUntil(() -> "http://localhost/hc/1".equals(shadowOf(web).getLastLoadedUrl()));
        // The web engine's part: the page finishes and its HTML comes back from the script.
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageFinished(web, "http://localhost/hc/1");
        // With the hidden markers ("") the HTML splits into one row per character.
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("\"abc\"");
        clockUntil(() -> hc.binding.rv.getAdapter() != null);
        // The evaluated script returns the JSON string "abc", three characters, which give three
        // rows.
        assertEquals(3, hc.binding.rv.getAdapter().getItemCount());
    }

    // The rows of a further page are announced as inserted, in both grids.
    @Test
    public void aFurtherPagesRowsAreAnnouncedAsInserted() {
        // Cleared first, so the next-page request for both grids succeeds.
        failing.set(false);
        SearchActivity activity = search(server.url("/wall/").toString());
        for (int position : new int[]{6, 7}) {
            WallFragment wall = show(activity, position);
            clockUntil(() -> wall.binding.rv.getAdapter() != null && wall.binding.rv.getAdapter().getItemCount() == 2);
            SearchScreen.Notices notices = SearchScreen.Notices.of(wall.binding.rv);
            wall.binding.srl.autoLoadMore();
            clockUntil(() -> !notices.all.isEmpty());
            // The only notice recorded must be the insertion after the two rows already shown; any
            // other change notice would add to the list.
            assertEquals(Arrays.asList("inserted 2+2"), notices.all);
        }
    }
}
