/*
 * Tests the short-video screen under Robolectric against a local MockWebServer that answers every
 * request with the same typed body. setUp mounts storage, starts the server, puts two entries in
 * the shared FirstActivity.shortvideo_api list and builds the activity. tearDown removes Aria's
 * tasks, empties the list and stops the server, so no test inherits another's state. The parse
 * tests start the app's tasks on their own threads and poll the looper with Waits.until until the
 * result view turns visible.
 */
package com.app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.app.home.fragment.Pages;
import com.arialyy.aria.core.Aria;
import com.google.android.material.snackbar.Snackbar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import util.Urls;

@RunWith(RobolectricTestRunner.class)
public class ShortVideoActivityTest {
    private MockWebServer server;
    private ShortVideoActivity activity;

    @Before
    public void setUp() throws Exception {
        // Runs before the activity is built, so whatever storage state it sets is in place from
        // the activity's start.
        DownActivityTest.mountStorage();
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // the reply's type is what the per-address step looks at
                return new MockResponse().addHeaderLenient("Content-Type", ShortVideoCallback.decrypt("3047555952")).setBody("v");
            }
        });
        server.start();
        // Two entries give the menu's choice dialog a second row to check. They are added before
        // the activity is built.
        FirstActivity.shortvideo_api.add(Pages.entry(""));
        FirstActivity.shortvideo_api.add(Pages.entry("second"));
        activity = Robolectric.buildActivity(ShortVideoActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        // Clearing Aria's tasks keeps a download queued by one test from becoming the first entry
        // another test reads.
        Aria.download(activity).removeAllTask(true);
        FirstActivity.shortvideo_api.clear();
        server.shutdown();
    }

    @Test
    public void emptyLinkShowsTheInputError() {
        // The link field is still empty here, so the fab click exercises the empty-input case.
        activity.binding.fab.performClick();
        assertTrue(activity.binding.textInputLayout1.isErrorEnabled());
    }

    // Each address cut from a GET API's reply is asked for; a video reply goes to the player
    @Test
    public void addressFromAGetReplyIsPlayed() {
        String found = server.url("/s/1").toString();
        // The task runs on its own thread while the test thread keeps idling the main looper in
        // Waits.until, so whatever the task posts there gets run.
        new Thread(new DispatchRunnable(0, activity, found)).start();
        Waits.until(() -> activity.binding.linear.getVisibility() == View.VISIBLE);
        // The expected address is built from found with the same decrypt and Urls.resolve calls,
        // so the test never spells out the prefix or the removed text.
        assertEquals(Urls.resolve(ShortVideoCallback.decrypt("2e44585c") + found.replace(ShortVideoCallback.decrypt("1a"), "")), VideoParseActivityTest.playerUrl(activity.binding.videoview));
    }

    // The same for a POST API; its download button queues the video with Aria
    @Test
    public void addressFromAPostReplyIsPlayedAndDownloaded() {
        String found = server.url("/s/2").toString();
        new Thread(new ParseVideoUrlTask(activity, found)).start();
        Waits.until(() -> activity.binding.linear.getVisibility() == View.VISIBLE);
        // The POST step plays the found address itself, unchanged.
        assertEquals(found, VideoParseActivityTest.playerUrl(activity.binding.videoview));
        activity.binding.button2.performClick();
        // Aria keys a task by the address it was given. The list was empty at the start because
        // tearDown clears it, so index 0 is the download just queued.
        assertEquals(found, Aria.download(activity).getTotalTaskList().get(0).getKey());
        // Lets the Snackbar's posted show run before the view tree is inspected.
        ShadowLooper.idleMainLooper();
        // the Snackbar's way to the downloads has a hidden label, so Material leaves it out
        ViewGroup root = activity.binding.getRoot();
        // The Snackbar is added as the root's last child, so checking that child finds it without
        // reading any of its text.
        assertTrue(root.getChildAt(root.getChildCount() - 1) instanceof Snackbar.SnackbarLayout);
    }

    @Test
    public void menuChoosesTheApi() {
        // A menu item with id 0 opens the single-choice API dialog.
        activity.onOptionsItemSelected(new RoboMenuItem(0));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().setItemChecked(1, true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the handling of the choice finish before the dialog is opened again.
        ShadowLooper.idleMainLooper();
        activity.onOptionsItemSelected(new RoboMenuItem(0));
        // The reopened dialog marks row 1, which shows the choice was kept from one dialog to the
        // next.
        assertEquals(1, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCheckedItemPosition());
    }

    @Test
    public void backLeavesFullscreenBeforeClosing() {
        // The first back press must only leave fullscreen. The second one finishes the activity.
        activity.binding.videoview.startFullScreen();
        activity.onBackPressed();
        assertFalse(activity.binding.videoview.isFullScreen());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
