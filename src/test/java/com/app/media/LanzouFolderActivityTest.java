/*
 * Robolectric tests of LanzouFolderActivity, which lists a folder's files from a reply handled by
 * LanzouFolderCallback. The page's own request fails, so the tests feed replies straight into the
 * callback as the request would. open builds the screen and waits for the first refresh to end.
 * Rows come from a JSON object, and the SearchScreen helpers record how the list and the refresh
 * layout react. Two callbacks are used: com.app.wzrjk's for the first page and com.app.media's for
 * the next, each building the JSON key with its own static method.
 */
package com.app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;


import com.app.wzrjk.LanzouFolderCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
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

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class LanzouFolderActivityTest {
    /**
     * Only provides a reachable address for the extra; no response is ever queued on it.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    // The folder page is asked for at the address extra (hidden key ""); the request's header name is
    // hidden too, so OkHttp refuses it and the refresh ends.
    private LanzouFolderActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanzouFolderActivity.class)
                .putExtra("", server.url("/f").toString());
        LanzouFolderActivity activity = Robolectric.buildActivity(LanzouFolderActivity.class, intent).setup().get();
        // One second of looper time lets the automatic refresh start; the wait then holds until it
        // has ended.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Waits.until(() -> activity.binding.srl.getState() == RefreshState.None);
        return activity;
    }

    // The folder's answer (fed as the form post's reply would be) is listed, a row opens as a
    // sub-folder (hidden markers), and load more, with no page number, ends at once.
    @Test
    public void folderAnswerIsListedAndItsRowsOpen() {
        LanzouFolderActivity activity = open();
        List<Map<String, String>> rows = List.of(Map.of("", "a.apk"), Map.of("", "b.apk"));
        // Status 200 and a JSON object with one key, built by stringDecrypt, whose value is the
        // two-row list; the callback reads the rows from that key.
        new LanzouFolderCallback(activity).onSuccess(200, new Gson().toJson(Collections.singletonMap(LanzouFolderCallback.stringDecrypt("41424e5f"), rows)));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(2, activity.binding.rv.getChildCount());

        // A tapped row starts another LanzouFolderActivity, the sub-folder view.
        activity.binding.rv.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LanzouFolderActivity.class.getName(), started.getComponent().getClassName());

        activity.binding.srl.autoLoadMore();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Two idles drive the load-more's start and its finish; with no page number it ends at
        // once and adds no rows.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(RefreshState.None, activity.binding.srl.getState());
        assertEquals(2, activity.binding.rv.getAdapter().getItemCount());
    }

    // Load more: the next page's rows are added below the shown ones; a failed request ends as failed
    @Test
    public void loadMoreAddsItsRowsBelowAndAFailureEndsAsFailed() {
        LanzouFolderActivity activity = open();
        List<Map<String, String>> rows = List.of(Map.of("", "a.apk"), Map.of("", "b.apk"));
        new LanzouFolderCallback(activity).onSuccess(200, new Gson().toJson(Collections.singletonMap(LanzouFolderCallback.stringDecrypt("41424e5f"), rows)));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Notices records the adapter's change notices as text; "inserted 2+1" means one row
        // inserted at position 2, below the two already shown.
        SearchScreen.Notices notices = SearchScreen.Notices.of(activity.binding.rv);
        new com.app.media.LanzouFolderCallback(activity).onSuccess(200, new Gson().toJson(Collections.singletonMap(com.app.media.LanzouFolderCallback.decodeHexXor(), List.of(Map.of("", "c.apk")))));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(List.of("inserted 2+1"), notices.all);
        assertEquals(3, activity.binding.rv.getChildCount());

        SearchScreen.Finishes finishes = SearchScreen.Finishes.of(activity.binding.srl);
        // Setting page lets load-more send a request; that request fails, so the single recorded
        // load result is false.
        activity.page = "2";
        activity.binding.srl.autoLoadMore();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(List.of(false), finishes.loads);
    }

    // The description card opens a sheet with the folder's text: close, and copy (the clipboard is
    // asked for under a hidden name, "" here). The text is set as the folder page would set it.
    @Test
    public void descriptionSheetClosesAndCopies() {
        LanzouFolderActivity activity = open();
        ((ShadowContextImpl) Shadow.extract(activity.getBaseContext()))
                .setSystemService("", activity.getSystemService(Context.CLIPBOARD_SERVICE));
        activity.binding.content.setText("Read me");
        activity.binding.contentCard.performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertEquals("Read me", ((TextView) sheet.findViewById(R.id.subTitle)).getText().toString());
        // button1 only closes the sheet; button2, on a freshly opened sheet, copies the text,
        // closes it and shows a toast.
        sheet.findViewById(R.id.button1).performClick();
        assertFalse(sheet.isShowing());

        activity.binding.contentCard.performClick();
        sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.button2).performClick();
        assertFalse(sheet.isShowing());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Read me", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertNotEquals(null, ShadowToast.getLatestToast());
    }
}
