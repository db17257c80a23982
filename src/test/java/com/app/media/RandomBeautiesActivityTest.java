/*
 * Tests RandomBeautiesActivity, which asks an API listed in FirstActivity.mvsp_api for a video and
 * plays whatever that API redirects to. The mock server answers any path starting with /random
 * with a 302 to a numbered mp4 and serves every other path as a tiny video body. Two API entries
 * are registered so the menu has something to switch between. open builds the activity and waits
 * until the video view reports a URL through VideoParseActivityTest.playerUrl. tearDown clears
 * both static lists so no API or config entry leaks into another test.
 */
package com.app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.home.fragment.Pages;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import utils.CardUtils;

@RunWith(RobolectricTestRunner.class)
public class RandomBeautiesActivityTest {
    private MockWebServer server;
    /**
     * Counts redirects across the whole test, whichever API path was hit, so each draw gets a
     * fresh number: the first answer is 1.mp4 and the next 2.mp4.
     */
    private final AtomicInteger draws = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // an API answers with a redirect to a new random video each time
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/random")) {
                    // The Location header is /v, then the request path, then the count: /random on
                    // the first draw gives /v/random/1.mp4.
                    return new MockResponse().setResponseCode(302).setHeader("Location", "/v" + request.getPath() + "/" + draws.incrementAndGet() + ".mp4");
                }
                // Every other path, including the redirect target, returns the body "v" typed as
                // video/mp4.
                return new MockResponse().setHeader("Content-Type", "video/mp4").setBody("v");
            }
        });
        server.start();
        // Both entries are added before any activity is built; index 0 is the API used when the
        // activity opens.
        FirstActivity.mvsp_api.add(Pages.entry(server.url("/random").toString()));
        FirstActivity.mvsp_api.add(Pages.entry(server.url("/random2").toString()));
    }

    @After
    public void tearDown() throws Exception {
        FirstActivity.mvsp_api.clear();
        FirstActivity.config.clear();
        server.shutdown();
    }

    private static String playerUrl(RandomBeautiesActivity activity) {
        return VideoParseActivityTest.playerUrl(activity.binding.videoview);
    }

    private RandomBeautiesActivity open() {
        RandomBeautiesActivity activity = Robolectric.buildActivity(RandomBeautiesActivity.class).setup().get();
        Waits.until(() -> playerUrl(activity) != null);
        return activity;
    }

    @Test
    public void opensWithTheVideoTheApiRedirectsTo() {
        RandomBeautiesActivity activity = open();
        assertEquals(server.url("/v/random/1.mp4").toString(), playerUrl(activity));
        assertFalse(CardUtils.loadingDialog.isShowing());
        activity.binding.button1.performClick();
        // button1 draws again, so the counter moves on and the new URL ends in /2.mp4.
        Waits.until(() -> playerUrl(activity).endsWith("/2.mp4"));
    }

    @Test
    public void menuChoosesTheApiAndLoadsFromIt() {
        RandomBeautiesActivity activity = open();
        // Menu item 0 opens a single-choice list of the APIs, and checking position 1 then
        // confirming switches to /random2.
        activity.onOptionsItemSelected(new RoboMenuItem(0));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().setItemChecked(1, true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Opening already used draw 1, so the draw from /random2 is number 2, giving
        // /v/random2/2.mp4.
        Waits.until(() -> playerUrl(activity).equals(server.url("/v/random2/2.mp4").toString()));
        activity.onOptionsItemSelected(new RoboMenuItem(1));
        // Menu item 1 starts DownActivity.
        assertEquals(DownActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // The info dialog's title and text come from the config; "open" hands the video to another app
    @Test
    public void infoDialogOpensTheVideoElsewhere() {
        FirstActivity.config.put("", Pages.entry("about"));
        RandomBeautiesActivity activity = open();
        activity.binding.button2.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("about", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The started intent's data equals the URL currently in the player, so the video is handed
        // over as the intent's URI.
        assertEquals(playerUrl(activity), started.getDataString());
        assertFalse(dialog.isShowing());
    }

    // With no video, "open" in the info dialog only closes the dialog
    @Test
    public void unreachableApiClosesTheLoadingAndPlaysNothing() {
        FirstActivity.config.put("", Pages.entry("about"));
        // Swapping the first API for this address makes the opening request fail, which the wait
        // for the closed loading dialog and the null URL below confirm.
        FirstActivity.mvsp_api.set(0, Pages.entry("http://127.0.0.1:1/random"));
        RandomBeautiesActivity activity = Robolectric.buildActivity(RandomBeautiesActivity.class).setup().get();
        Waits.until(() -> !CardUtils.loadingDialog.isShowing());
        assertEquals(null, playerUrl(activity));
        activity.binding.button2.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(dialog.isShowing());
        // No activity is started because there is no URL to hand to one.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
