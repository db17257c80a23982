/*
 * Tests BrowserActivity on mounted storage with a file server from DownActivityTest, giving the
 * page address as the single "" extra. One test checks the title, the loaded address, and that a
 * web download confirmed in its dialog becomes one Aria task. That task holds the page address as
 * its string and a path under the download folder. The other test checks that back steps through
 * the page history before finishing.
 */
package com.app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.mockwebserver.MockWebServer;
import utils.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {
    private MockWebServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Storage is mounted before any download path is worked out.
        DownActivityTest.mountStorage();
        // A latch made with count zero is already released, so any await on it returns at once;
        // the same latch is passed for both arguments.
        CountDownLatch open = new CountDownLatch(0);
        server = DownActivityTest.fileServer(open, open);
    }

    @After
    public void tearDown() throws Exception {
        // Removing every task keeps the next test's task count to its own download.
        DownActivityTest.removeAllTasks(context);
        server.shutdown();
    }

    // The title and the address share one extra (its key is a hidden string, so "").
    private BrowserActivity open(String page) {
        Intent intent = new Intent(context, BrowserActivity.class).putExtra("", page);
        return Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
    }

    private static ShadowWebView web(BrowserActivity activity) {
        // The web view AgentWeb created for the activity, seen through its shadow.
        return shadowOf(activity.mAgentWeb.getWebCreator().getWebView());
    }

    @Test
    public void showsThePageAndItsDownloadDialogStartsATask() {
        String page = server.url("/page.html").toString();
        BrowserActivity activity = open(page);
        assertEquals(page, activity.binding.title.getText().toString());
        assertEquals(page, web(activity).getLastLoadedUrl());

        String file = server.url("/file.bin").toString();
        // The content disposition names file.bin, and the size comes from DownActivityTest.SIZE.
        web(activity).getDownloadListener().onDownloadStart(file, "", "attachment; filename=\"file.bin\"", "application/octet-stream", DownActivityTest.SIZE);
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(DownActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        List<DownloadEntity> tasks = Aria.download(context).getTaskList();
        // Confirming once queues exactly one task.
        assertEquals(1, tasks.size());
        assertEquals(file, tasks.get(0).getUrl());
        assertEquals(page, tasks.get(0).getStr());
        // the folder separators are hidden strings too
        assertEquals(StoragePaths.getRootPath() + context.getString(R.string.dowload) + "file.bin", tasks.get(0).getFilePath());
    }

    @Test
    public void backGoesThroughThePageHistoryBeforeLeaving() {
        BrowserActivity activity = open(server.url("/page.html").toString());
        WebView webView = activity.mAgentWeb.getWebCreator().getWebView();
        // Two history entries mean the first back can go back once. After that the shadow has
        // nothing earlier, so the second back finishes the activity.
        shadowOf(webView).pushEntryToHistory("a");
        shadowOf(webView).pushEntryToHistory("b");

        activity.binding.back.performClick();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        activity.binding.back.performClick();
        assertTrue(activity.isFinishing());
    }
}
