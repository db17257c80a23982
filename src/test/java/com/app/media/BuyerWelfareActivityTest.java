/*
 * Robolectric tests of BuyerWelfareActivity, which shows a picture from a source taken from
 * FirstActivity.atlas_api, served here by a local MockWebServer. The shared paths list records
 * every request in arrival order: the dispatcher uses it to tell a first request from a repeat,
 * and the tests count it to see new requests. The tests cover three actions: refreshing with
 * button1 fetches the same source again, the menu switches to another source, and saving with
 * button2 opens and then closes CardUtils.loadingDialog. tearDown replaces the static source list
 * so entries from one test never reach the next.
 */
package com.app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.app.home.fragment.Pages;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import utils.CardUtils;

@RunWith(RobolectricTestRunner.class)
public class BuyerWelfareActivityTest {
    private MockWebServer server;
    /**
     * Request paths in the order they arrive, duplicates kept, so its size counts every request
     * the activity made.
     */
    private final ArrayList<String> paths = new ArrayList<>();

    // The source answers its first request with the picture's address as text and later ones with
    // the picture, so the picture loads whichever of the two ways the reply's type selects.
    @Before
    public void setUp() throws Exception {
        // An 8 by 6 RGB image encoded once as PNG; its pixels do not matter, only that the bytes
        // decode as a picture.
        BufferedImage image = new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Computed before the path is added; checked afterwards, every request would count
                // as a repeat and no text reply would ever be sent.
                boolean first = !paths.contains(request.getPath());
                paths.add(request.getPath());
                if (first) {
                    // The text body is the absolute address of the same path, so following it
                    // makes a second request to that path, which gets the PNG.
                    return new MockResponse().setHeader("Content-Type", "text/plain").setBody(server.url(request.getPath()).toString());
                }
                return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png.toByteArray()));
            }
        });
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // atlas_api is static and outlives the activity, so it is replaced rather than left
        // holding this test's addresses.
        FirstActivity.atlas_api = new ArrayList<>();
    }

    @Test
    public void loadsThePictureAndRefreshLoadsAgain() {
        FirstActivity.atlas_api.add(Pages.entry(server.url("/a").toString()));
        BuyerWelfareActivity activity = Robolectric.buildActivity(BuyerWelfareActivity.class).setup().get();
        Waits.until(() -> activity.binding.img.getDrawable() != null);
        assertFalse(CardUtils.loadingDialog.isShowing());
        // Snapshot taken after the first load, so the wait below only passes on a request made by
        // the refresh.
        int requests = paths.size();
        activity.binding.button1.performClick();
        Waits.until(() -> paths.size() > requests && !CardUtils.loadingDialog.isShowing());
        // paths.get(requests) is the first request after the click; with the single source /a it
        // must be /a again.
        assertEquals("/a", paths.get(requests));
    }

    @Test
    public void menuChoiceSwitchesTheSource() {
        FirstActivity.atlas_api.add(Pages.entry(server.url("/a").toString()));
        FirstActivity.atlas_api.add(Pages.entry(server.url("/b").toString()));
        BuyerWelfareActivity activity = Robolectric.buildActivity(BuyerWelfareActivity.class).setup().get();
        // Menu item 0 opens a single-choice dialog with one row per atlas_api entry, here two.
        shadowOf(activity).clickMenuItem(0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        assertEquals(2, list.getCount());
        // Picks the row at index 1, the /b source, before confirming; the wait then needs an
        // actual request to /b.
        list.performItemClick(list.getChildAt(1), 1, 1);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Waits.until(() -> paths.contains("/b"));
    }

    // Saving before any picture has loaded finds no bitmap: the loading dialog closes, nothing is written.
    @Test
    public void saveWithoutAPictureClosesTheLoadingDialog() {
        // An empty address gives the load nothing to fetch, so the image view stays without a
        // drawable.
        FirstActivity.atlas_api.add(Pages.entry(""));
        BuyerWelfareActivity activity = Robolectric.buildActivity(BuyerWelfareActivity.class).setup().get();
        Waits.until(() -> !CardUtils.loadingDialog.isShowing());
        assertNull(activity.binding.img.getDrawable());
        activity.binding.button2.performClick();
        // The loading dialog is already showing when performClick returns; it closes only later,
        // after the missing bitmap is found.
        assertTrue(CardUtils.loadingDialog.isShowing());
        Waits.until(() -> !CardUtils.loadingDialog.isShowing());
    }
}
