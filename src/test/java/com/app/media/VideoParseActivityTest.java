/*
 * Tests the video parse screen against a MockWebServer that records each request's method and path
 * in heads. It answers video/mp4 for paths under /play and text/html for everything else. setUp
 * registers two parse APIs and one site in the static FirstActivity lists. tearDown clears them
 * and drops VideoParser.instance, which a parse sets and the tests read for parseUrl. pageRequests
 * feeds addresses to the parser's interception hook as if the opened page had asked for them, and
 * playerUrl reads the address the video view was given. Tests then wait on the looper until the
 * result layout shows or the loading dialog closes.
 */
package com.app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.app.home.fragment.Pages;
import com.app.wzrjk.databinding.ActivityVideoParsseBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.RecordedRequest;
import parser.VideoParser;
import utils.CardUtils;

@RunWith(RobolectricTestRunner.class)
public class VideoParseActivityTest {
    private MockWebServer server;
    /**
     * Written from the server's threads and read on the test thread, hence the copy-on-write list.
     */
    private final List<String> heads = new CopyOnWriteArrayList<>();

    // The page the parse address opens asks for url: the parser's WebView client sees it
    static void pageRequests(String url) {
        // Reaches the config of the parser the last parse created, so it throws if no parse has
        // run yet, because instance is still null then.
        VideoParser.instance.config.shouldInterceptRequest((WebView) null, url);
    }

    static String playerUrl(View videoview) {
        // mUrl is read by reflection from the view's private field. It is null if no address was
        // ever set.
        return ReflectionHelpers.getField(videoview, "mUrl");
    }

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                heads.add(request.getMethod() + " " + request.getPath());
                // The content type is the only thing that marks a video here: /play?id=2 answers
                // video/mp4 and /page?id=2 answers text/html.
                return new MockResponse().setHeader("Content-Type", request.getPath().startsWith("/play") ? "video/mp4" : "text/html");
            }
        });
        server.start();
        FirstActivity.movies_api.add(Pages.entry(server.url("/jx/?url=").toString()));
        FirstActivity.movies_api.add(Pages.entry(server.url("/jx2/?v=").toString()));
        FirstActivity.movies.add(Pages.entry(server.url("/site").toString()));
    }

    @After
    public void tearDown() throws Exception {
        FirstActivity.movies_api.clear();
        FirstActivity.movies.clear();
        VideoParser.instance = null;
        server.shutdown();
    }

    private ActivityVideoParsseBinding open() {
        return Robolectric.buildActivity(VideoParseActivity.class).setup().get().binding;
    }

    private void parse(ActivityVideoParsseBinding binding, String link) {
        binding.textInputEditText.setText(link);
        binding.fab.performClick();
    }

    @Test
    public void pastedLinkIsParsedThroughTheApiAndPlayed() {
        ActivityVideoParsseBinding binding = open();
        ((ClipboardManager) binding.getRoot().getContext().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText(null, "https://site.test/v/1.html"));
        // Tapping the field's end icon puts the clipboard text into the field, which the fab click
        // then parses.
        binding.textInputLayout1.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        binding.fab.performClick();
        // The parse address is the first API followed by the raw link, with no encoding.
        assertEquals(server.url("/jx/?url=") + "https://site.test/v/1.html", VideoParser.instance.parseUrl);
        String video = server.url("/media/1.m3u8").toString();
        // The server would answer text/html if asked, yet this address is played, so an .m3u8
        // address counts as a video by its name alone.
        pageRequests(video);
        Waits.until(() -> binding.layout.getVisibility() == View.VISIBLE);
        assertEquals(video, playerUrl(binding.videoview));
        // The loading dialog shown during the parse is closed once a video is found.
        assertFalse(CardUtils.loadingDialog.isShowing());
        binding.button2.performClick();
        // The second button hands the video address to another activity as the intent's data.
        assertEquals(video, shadowOf((Activity) binding.getRoot().getContext()).getNextStartedActivity().getDataString());
    }

    @Test
    public void backLeavesFullscreenBeforeClosing() {
        ActivityVideoParsseBinding binding = open();
        Activity activity = (Activity) binding.getRoot().getContext();
        binding.videoview.startFullScreen();
        activity.onBackPressed();
        assertFalse(binding.videoview.isFullScreen());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyLinkShowsTheInputError() {
        ActivityVideoParsseBinding binding = open();
        parse(binding, "");
        assertTrue(binding.textInputLayout1.isErrorEnabled());
        // An empty link starts no parse, so VideoParser.instance stays null.
        assertEquals(null, VideoParser.instance);
        binding.textInputEditText.setText("x");
        // Typing again clears the error.
        assertFalse(binding.textInputLayout1.isErrorEnabled());
    }

    @Test
    public void pageRequestsAreVideosByTypeOrByTheirAnswer() {
        ActivityVideoParsseBinding binding = open();
        parse(binding, "https://site.test/v/2.html");
        // The script address never reaches the server, while /page?id=2 gets a HEAD request and
        // its text/html answer rules it out.
        pageRequests(server.url("/static/player.js").toString());
        pageRequests("data:text/plain,1");
        pageRequests(server.url("/page?id=2").toString());
        ShadowLooper.idleMainLooper();
        // None of the three addresses reached the player.
        assertEquals(View.GONE, binding.layout.getVisibility());
        // This address has the same shape, but its HEAD answer says video/mp4, so it is played.
        pageRequests(server.url("/play?id=2").toString());
        Waits.until(() -> binding.layout.getVisibility() == View.VISIBLE);
        assertEquals(server.url("/play?id=2").toString(), playerUrl(binding.videoview));
        assertTrue(heads.contains("HEAD /page?id=2"));
        assertFalse(heads.contains("HEAD /static/player.js"));
    }

    @Test
    public void noVideoWithinTheParseTimeFails() {
        ActivityVideoParsseBinding binding = open();
        parse(binding, "https://site.test/v/3.html");
        // After 49 s of clock the parse is still waiting. One more second brings it to 50 s, where
        // it gives up and closes the dialog.
        ShadowLooper.idleMainLooper(49, TimeUnit.SECONDS);
        assertTrue(CardUtils.loadingDialog.isShowing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(CardUtils.loadingDialog.isShowing());
        // A video found after the time limit is ignored, and the layout stays hidden.
        pageRequests(server.url("/late.mp4").toString());
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, binding.layout.getVisibility());
    }

    @Test
    public void menuChoosesTheParseApi() {
        VideoParseActivity activity = Robolectric.buildActivity(VideoParseActivity.class).setup().get();
        activity.onOptionsItemSelected(new RoboMenuItem(0));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().setItemChecked(1, true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // After row 1 is chosen, the link is appended to the second API, /jx2/?v=.
        parse(activity.binding, "abc");
        assertEquals(server.url("/jx2/?v=") + "abc", VideoParser.instance.parseUrl);
    }

    @Test
    public void siteRowOpensTheBrowser() {
        VideoParseActivity activity = Robolectric.buildActivity(VideoParseActivity.class).setup().get();
        // Lays the list out in a 1000 by 2000 box so its first row exists as a child to click.
        activity.binding.moviesRv.measure(0, 0);
        activity.binding.moviesRv.layout(0, 0, 1000, 2000);
        activity.binding.moviesRv.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoParseBrowserActivity.class.getName(), started.getComponent().getClassName());
        // The site's address travels to the browser screen as a string extra.
        assertEquals(server.url("/site").toString(), started.getStringExtra(""));
    }
}
