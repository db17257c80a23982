/*
 * Tests AtlasActivity with one FirstActivity.atlas_api entry. setUp queues four "img" answers on a
 * MockWebServer and seeds the entry. tearDown removes every Aria task, stops the server and puts a
 * new empty list in atlas_api. One test checks the screen after its requests fail. The other fills
 * listmap by hand and drives the fab's two download listeners.
 */
package com.app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.app.home.fragment.Pages;
import com.app.movie.activity.MultiActionClickListener;
import com.arialyy.aria.core.Aria;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class AtlasActivityTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        for (int i = 0; i < 4; i++) {
            // Queued answers go out in order to whatever requests arrive, each one used once.
            server.enqueue(new MockResponse().setBody("img"));
        }
        server.start();
        FirstActivity.atlas_api.add(Pages.entry(""));
    }

    @After
    public void tearDown() throws Exception {
        Aria.download(RuntimeEnvironment.getApplication()).removeAllTask(true);
        server.shutdown();
        // A new empty list makes the next setUp start from one entry again.
        FirstActivity.atlas_api = new ArrayList<>();
    }

    private AtlasActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtlasActivity.class).putExtra("", "");
        return Robolectric.buildActivity(AtlasActivity.class, intent).setup().get();
    }

    // The API's address and type are hidden config keys: both requests fail and the grid stays hidden.
    @Test
    public void failedRequestsLeaveTheGridHiddenAndBackCloses() {
        AtlasActivity activity = open();
        // Runs the posted failure callbacks before the views are checked.
        ShadowLooper.idleMainLooper();
        assertEquals(View.INVISIBLE, activity.binding.rv.getVisibility());
        // The grid is INVISIBLE, which keeps its space, while the fab is GONE.
        assertEquals(View.GONE, activity.binding.fab.getVisibility());
        activity.binding.back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadAllQueuesOneAriaTaskPerImageThenOpensDownloads() {
        AtlasActivity activity = open();
        for (int i = 0; i < 2; i++) {
            // Two rows added straight to listmap, skipping the failed request, each holding a full
            // address on the server.
            activity.listmap.add(Pages.entry(server.url("/" + i + ".jpg").toString()));
        }
        new MultiClickListener(0, activity).onClick(activity.binding.fab);
        // Listener 0 queues one Aria task per row: two rows give two tasks.
        assertEquals(2, Aria.download(activity).getTotalTaskList().size());
        assertEquals(DownActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The listener with index 1 also opens the downloads screen.
        new MultiActionClickListener(1, activity).onClick(activity.binding.fab);
        assertEquals(DownActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
