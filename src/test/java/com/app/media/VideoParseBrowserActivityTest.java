package com.app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.app.home.fragment.Pages;
import com.app.movie.activity.PlayerActivity;
import com.app.wzrjk.databinding.ActivityVideoParseBrowserBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import parser.VideoParser;
import utils.CardUtils;

@RunWith(RobolectricTestRunner.class)
public class VideoParseBrowserActivityTest {
    private static final String PAGE = "http://127.0.0.1:1/show/5.html";
    private ActivityController<VideoParseBrowserActivity> controller;
    private VideoParseBrowserActivity activity;

    @Before
    public void setUp() {
        FirstActivity.movies_api.add(Pages.entry("http://127.0.0.1:1/jx/?url="));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoParseBrowserActivity.class).putExtra("", PAGE);
        controller = Robolectric.buildActivity(VideoParseBrowserActivity.class, intent).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        FirstActivity.movies_api.clear();
        VideoParser.instance = null;
    }

    private WebView web() {
        // The WebView is the one AgentWeb created for this activity, reached through the
        // activity's static getter.
        return VideoParseBrowserActivity.getAgentWeb(activity).getWebCreator().getWebView();
    }

    private void parseWithFirstApi() {
        // Menu id 1 opens the parse dialog. Its positive button starts the parse with the one
        // registered API.
        activity.onOptionsItemSelected(new RoboMenuItem(1));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs what the confirm posted, so VideoParser.instance exists when this returns.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void currentPageIsParsedAndPlayedInThePlayer() {
        // The page from the intent extra is the first thing the WebView loaded.
        assertEquals(PAGE, shadowOf(web()).getLastLoadedUrl());
        parseWithFirstApi();
        assertEquals("http://127.0.0.1:1/jx/?url=" + PAGE, VideoParser.instance.parseUrl);
        VideoParseActivityTest.pageRequests("http://127.0.0.1:1/media/5.m3u8");
        ShadowLooper.idleMainLooper();
        AlertDialog result = (AlertDialog) ShadowDialog.getLatestDialog();
        // The result dialog shows the found address as its message.
        assertEquals("http://127.0.0.1:1/media/5.m3u8", ((TextView) result.findViewById(android.R.id.message)).getText().toString());
        result.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(result.isShowing());
        // Its positive button closes the dialog and starts PlayerActivity.
        assertEquals(PlayerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // The screen opened again parses on itself, not on the closed one
    @Test
    public void aReopenedScreenParsesOnItself() {
        parseWithFirstApi();
        // Takes the first screen through its whole teardown before setUp builds a second one.
        // setUp also adds the API to the list a second time.
        controller.pause().stop().destroy();
        setUp();
        parseWithFirstApi();
        // The parser's private activity field must now hold the new screen.
        assertEquals(activity, ReflectionHelpers.getField(VideoParser.instance, "activity"));
    }

    @Test
    public void resultOpensInAnotherApp() {
        parseWithFirstApi();
        VideoParseActivityTest.pageRequests("http://127.0.0.1:1/media/6.mp4");
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals("http://127.0.0.1:1/media/6.mp4", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void pageWithoutVideoEndsInTheFailureToast() {
        parseWithFirstApi();
        // 50 s of clock with no video found reaches the parse's time limit.
        ShadowLooper.idleMainLooper(50, TimeUnit.SECONDS);
        assertFalse(CardUtils.loadingDialog.isShowing());
        // the parse's own toast, then the failure's
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void reloadTipAndBack() {
        ActivityVideoParseBrowserBinding binding = activity.binding;
        activity.onOptionsItemSelected(new RoboMenuItem(0));
        // Menu id 0 reloads the WebView exactly once.
        assertEquals(1, shadowOf(web()).getReloadInvocations());
        binding.tipHide.performClick();
        assertEquals(View.GONE, binding.tipLayout.getVisibility());
        // While the WebView can go back, the back press goes back inside it. Once it cannot, the
        // back press closes the screen.
        shadowOf(web()).setCanGoBack(true);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        shadowOf(web()).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
