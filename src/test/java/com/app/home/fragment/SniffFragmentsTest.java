/*
 * Checks SearchActivity's sniff tabs against a MockWebServer. The server serves an HTML page that
 * names an image, a video, an audio file and a script, each with its own content type. loadPage
 * feeds every named address to the web view's client as if the engine had loaded it. One test
 * checks that each media tab lists one row and that each address was fetched once. The other test
 * taps the audio row and checks the sheet that opens and closes.
 */
package com.app.home.fragment;

import static com.app.media.SearchScreen.search;
import static com.app.media.SearchScreen.show;
import static com.app.media.SearchScreen.tap;
import static com.app.media.Waits.clockUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.app.media.R;
import com.app.media.SearchActivity;
import com.app.wzrjk.base.BaseAdapter;
import com.app.wzrjk.databinding.ItemAudioSniffBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class SniffFragmentsTest {
    /**
     * loadPage's regex reads the src values from this markup, so the order of the tags is the
     * order of the loads.
     */
    private static final String PAGE = "<img src=\"/a.png\"><video src=\"/v.mp4\"></video>"
            + "<audio src=\"/s.mp3\"></audio><script src=\"/x.js\"></script>";
    /**
     * The dispatcher looks up each request's path here to set its Content-Type header, so the app
     * sees a different type for each address.
     */
    private static final Map<String, String> TYPES = Map.of("/page", "text/html", "/a.png", "image/png",
            "/v.mp4", "video/mp4", "/s.mp3", "audio/mpeg", "/x.js", "text/javascript");
    /**
     * JUnit makes a new test instance for each test, so every test gets its own server and request
     * count.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // A dispatcher answers any number of requests in any order, where a queue would run dry.
        // Paths other than /page get their path plus " body", so /s.mp3 answers "/s.mp3 body".
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setHeader("Content-Type", TYPES.get(request.getPath()))
                        .setBody(request.getPath().equals("/page") ? PAGE : request.getPath() + " body");
            }
        });
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    // The web engine's part: every address the page names is loaded through the page's client.
    private WebView loadPage(SearchActivity activity, int times) {
        WebView web = activity.sniffWebFragment.mAgentWeb.getWebCreator().getWebView();
        // Group 1 captures the text between the quotes, giving /a.png, /v.mp4, /s.mp3 and /x.js in
        // turn.
        Matcher matcher = Pattern.compile("src=\"([^\"]+)\"").matcher(PAGE);
        while (matcher.find()) {
            for (int i = 0; i < times; i++) {
                // server.url turns each path into a full address on the running server, so the
                // app's follow-up requests reach the dispatcher.
                shadowOf(web).getWebViewClient().onLoadResource(web, server.url(matcher.group(1)).toString());
            }
        }
        return web;
    }

    @Test
    public void theSniffTabsListTheImagesVideosAndAudioThePageLoads() {
        String page = server.url("/page").toString();
        SearchActivity activity = search(page);
        // each address is loaded twice, and is asked about and listed once
        assertEquals(page, shadowOf(loadPage(activity, 2)).getLastLoadedUrl());
        // Waits for all three media tabs together, since each one fills on its own after its
        // request answers.
        clockUntil(() -> activity.sniffImageFragment.binding.rv.getAdapter().getItemCount() == 1
                && activity.sniffVideoFragment.binding.rv.getAdapter().getItemCount() == 1
                && activity.sniffAudioFragment.binding.rv.getAdapter().getItemCount() == 1);
        // Four addresses loaded twice each make eight onLoadResource calls but only four requests.
        // The shadow web view's loadUrl fetches nothing, so /page is not among them.
        assertEquals(4, server.getRequestCount());
    }

    @Test
    public void aTappedAudioPlaysInASheetThatItsButtonCloses() {
        SearchActivity activity = search(server.url("/page").toString());
        loadPage(activity, 1);
        SniffAudioFragment audio = show(activity, 3);
        // the device's part: the row's address (its body's length, as the hidden keys are all "") is no
        // file the player can read
        ShadowMediaPlayer.addException(DataSource.toDataSource(String.valueOf("/s.mp3 body".length())), new IOException());
        tap(audio.binding.rv, 0);

        // The sheet opened by the tap is the most recent dialog.
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        ItemAudioSniffBinding row = (ItemAudioSniffBinding)
                ((BaseAdapter.BindingHolder) audio.binding.rv.findViewHolderForAdapterPosition(0)).binding;
        assertEquals(row.name.getText().toString(), ((TextView) sheet.findViewById(R.id.title)).getText().toString());
        sheet.findViewById(R.id.button1).performClick();
        // Lets the dismissal posted by the click run before the sheet is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(sheet.isShowing());
    }
}
