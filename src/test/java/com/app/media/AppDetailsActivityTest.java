/*
 * Tests AppDetailsActivity, opened with one "" extra holding a JSON list built by list(). Each
 * test seeds FirstActivity.lanzou, and sometimes config, then opens the activity. It checks the
 * texts, the hot list, and the download button's branches: the task gate, the open/copy/download
 * dialog, and the web view's download. tearDown clears both static collections so no entry reaches
 * the next test.
 */
package com.app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.home.fragment.Pages;
import com.app.wzrjk.databinding.ItemAppListBinding;
import com.arialyy.aria.core.Aria;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import utils.CardUtils;

@RunWith(RobolectricTestRunner.class)
public class AppDetailsActivityTest {

    @After
    public void tearDown() {
        FirstActivity.config.clear();
        FirstActivity.lanzou.clear();
    }

    // Every extra sits under the hidden key "": the one value is the app's texts and its list.
    private static String list(int size) {
        // Makes size rows named app0 onward, each a single-key map. Gson writes list(2) as
        // [{"":"app0"},{"":"app1"}].
        ArrayList<HashMap<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            rows.add(Pages.entry("app" + i));
        }
        return new Gson().toJson(rows);
    }

    private static AppDetailsActivity open(String extra) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppDetailsActivity.class).putExtra("", extra);
        return Robolectric.buildActivity(AppDetailsActivity.class, intent).setup().get();
    }

    private static Set<String> hotNames(RecyclerView rv) {
        // Counts only laid-out child rows, and the Set drops repeated names, so duplicates show up
        // as a smaller size.
        Set<String> names = new HashSet<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(ItemAppListBinding.bind(rv.getChildAt(i)).name.getText().toString());
        }
        return names;
    }

    private static AlertDialog tapDownload(AppDetailsActivity activity) {
        activity.binding.download.performClick();
        // Lets the dialog be shown before the latest dialog is fetched.
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsItsTextsAndHotAppsThatOpenTheirDetails() {
        FirstActivity.lanzou.add(Pages.entry("source"));
        String extra = list(8);
        AppDetailsActivity activity = open(extra);
        assertEquals(extra, activity.binding.name.getText().toString());
        // Eight rows give five distinct hot names.
        assertEquals(5, hotNames(activity.binding.rv).size());
        activity.binding.rv.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppDetailsActivity.class.getName(), started.getComponent().getClassName());
        // A hot row opens another details screen that carries the same extra.
        assertEquals(extra, started.getStringExtra(""));
    }

    // Fewer than five apps: each once, in some order; none: an empty hot list.
    @Test
    public void hotListTakesEachShortListRowOnceAndCopesWithNone() {
        FirstActivity.lanzou.add(Pages.entry("source"));
        // Repeated ten times so that a pick which could take a row twice would likely show up as
        // fewer than three names.
        for (int n = 0; n < 10; n++) {
            assertEquals(3, hotNames(open(list(3)).binding.rv).size());
        }
        // An empty list gives no rows and no failure.
        assertEquals(0, open(list(0)).binding.rv.getChildCount());
    }

    // A gated source (mark = the hidden marker) opens the task until its code writes the unlock file.
    @Test
    public void gatedSourceOpensTheTaskUntilItsCodeIsEntered() {
        FirstActivity.lanzou.add(Pages.entry(""));
        FirstActivity.config.put("", Pages.entry("Get it"));
        AppDetailsActivity activity = open(list(1));
        // The unlock path is the files directory plus the config value's string form, which is the
        // same text typed as the code below. Deleting it first stops a file left by an earlier run
        // from skipping the gate.
        File unlock = new File(activity.getFilesDir() + String.valueOf(FirstActivity.config.get("")));
        unlock.delete();
        activity.binding.download.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaskActivity.class.getName(), started.getComponent().getClassName());

        // Built from the started intent so the task screen gets the same extras.
        TaskActivity task = Robolectric.buildActivity(TaskActivity.class, started).setup().get();
        task.binding.searchEdit.setText(String.valueOf(FirstActivity.config.get("")));
        task.binding.button1.performClick();
        assertTrue(unlock.exists());

        // With the unlock file present, the download button shows the dialog instead of opening
        // the task.
        assertTrue(tapDownload(activity).isShowing());
        // Removed so later tests start gated again.
        unlock.delete();
    }

    // Open views the address; copy: the clipboard (asked for under a hidden name, "" here); download
    // (permission, a hidden name, granted) asks for the page at the hidden extra: failure path.
    @Test
    public void dialogOpensCopiesAndDownloads() {
        FirstActivity.lanzou.add(Pages.entry("open"));
        FirstActivity.config.put("", Pages.entry("Get it"));
        String extra = list(1);
        AppDetailsActivity activity = open(extra);
        ((ShadowContextImpl) Shadow.extract(activity.getBaseContext()))
                .setSystemService("", activity.getSystemService(Context.CLIPBOARD_SERVICE));

        AlertDialog dialog = tapDownload(activity);
        // The dialog title comes from the config entry "Get it".
        assertEquals("Get it", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The negative button opens a view of the extra as its data address.
        assertEquals(extra, shadowOf(activity).getNextStartedActivity().getData().toString());

        tapDownload(activity).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(extra, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The neutral button copies the extra to the clipboard and shows a toast.
        assertTrue(ShadowToast.shownToastCount() > 0);

        // The permission is granted before the positive button, so the download request is made
        // rather than asked for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        tapDownload(activity).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(CardUtils.loadingDialog.isShowing());
        // The loading dialog shows while the request runs and hides once it fails.
        Waits.until(() -> !CardUtils.loadingDialog.isShowing());
    }

    // The hidden web view's download becomes an Aria task, and the downloads screen opens.
    @Test
    public void webViewDownloadQueuesATaskAndOpensDownloads() throws Exception {
        MockWebServer server = new MockWebServer();
        // One queued body, "apk", whose 3 bytes match the content length passed below.
        server.enqueue(new MockResponse().setBody("apk"));
        server.start();
        FirstActivity.lanzou.add(Pages.entry("source"));
        AppDetailsActivity activity = open(list(1));
        String url = server.url("/app.apk").toString();
        try {
            shadowOf(activity.binding.webview).getDownloadListener().onDownloadStart(url, "", "", "", 3);
            assertEquals(DownActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // The queued Aria task is keyed by the download address.
            assertTrue(Aria.download(activity).getTotalTaskList().stream().anyMatch(e -> url.equals(e.getKey())));
        } finally {
            // Runs even when a check fails, so no task or open server carries into other tests.
            Aria.download(activity).removeAllTask(true);
            server.shutdown();
        }
    }
}
