/*
 * Robolectric tests of DownActivity, which lists Aria download tasks newest first with live
 * progress, against a local file server. The two latches gate the server's answers: open holds
 * every reply, and held also holds paths starting with /held. This lets a test build the screen
 * before any download moves, or keep one task running for its whole length. The static helpers
 * (fileServer, mountStorage, taskCount, removeAllTasks) keep no state of their own and take
 * everything as parameters. setUp mounts storage before starting the server. tearDown releases
 * both latches before removing tasks, so no dispatcher thread is left blocked, then clears the
 * static config.
 */
package com.app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wzrjk.adapter.DownAdapter;
import com.app.wzrjk.databinding.ItemDownBinding;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.util.CommonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import utils.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class DownActivityTest {
    /**
     * 96 KiB; thrown at the /slow throttle of 8 KiB per 200 ms, a ranged reply takes about 12
     * steps, roughly 2.4 seconds, long enough to sample a partial progress.
     */
    static final int SIZE = 96 * 1024;
    // The server's answers wait for open; answers for paths starting with /held wait for held too.
    private final CountDownLatch open = new CountDownLatch(1);
    private final CountDownLatch held = new CountDownLatch(1);
    private MockWebServer server;
    private Context context;

    // Serves SIZE zero bytes at any path, honouring Range as Aria asks for it; paths starting with /slow come
    // slowly enough to show progress.
    static MockWebServer fileServer(CountDownLatch open, CountDownLatch held) throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // Waits at most 20 seconds, then answers anyway, so a test that never counts down
                // delays the reply but cannot hang the server for good.
                open.await(20, TimeUnit.SECONDS);
                if (request.getPath().startsWith("/held")) {
                    held.await(20, TimeUnit.SECONDS);
                }
                String range = request.getHeader("Range");
                MockResponse response = new MockResponse().setHeader("Content-Type", "application/octet-stream");
                if (range == null) {
                    return response.setBody(new Buffer().write(new byte[SIZE]));
                }
                // The limit -1 keeps a trailing empty part, so "bytes=32768-" splits into "32768"
                // and "" instead of a one-element array that would break ends[1].
                String[] ends = range.substring("bytes=".length()).split("-", -1);
                int from = Integer.parseInt(ends[0]);
                // An open range runs to the last byte. For "bytes=32768-" that gives from 32768
                // and to 98303, a 65536-byte body and a Content-Range of "bytes
                // 32768-98303/98304".
                int to = ends[1].isEmpty() ? SIZE - 1 : Integer.parseInt(ends[1]);
                response.setResponseCode(206).setHeader("Content-Range", "bytes " + from + "-" + to + "/" + SIZE)
                        .setBody(new Buffer().write(new byte[to - from + 1]));
                // Only ranged replies reach this line, so a /slow path is throttled only when Aria
                // sends Range; the unranged reply above always comes at full speed.
                return request.getPath().startsWith("/slow") ? response.throttleBody(8 * 1024, 200, TimeUnit.MILLISECONDS) : response;
            }
        });
        server.start();
        return server;
    }

    // Aria writes only where the storage is mounted and reports free space.
    static void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers 100000 total, free and available blocks for the root path, so any free-space
        // check passes.
        ShadowStatFs.registerStats("/", 100_000, 100_000, 100_000);
    }

    static int taskCount(Context context) {
        java.util.List<?> tasks = Aria.download(context).getTotalTaskList();
        // A null list from Aria counts as zero tasks, so the wait in removeAllTasks can end.
        return tasks == null ? 0 : tasks.size();
    }

    // Aria's task records outlive a test: remove them all.
    static void removeAllTasks(Context context) {
        Aria.download(context).removeAllTask(true);
        // Removal completes on Aria's side after the call returns, so the count is polled until it
        // reaches zero.
        Waits.until(() -> taskCount(context) == 0);
    }

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        mountStorage();
        server = fileServer(open, held);
    }

    @After
    public void tearDown() throws Exception {
        // Blocked tasks keep their requests open until these latches fall; releasing them first
        // lets removeAllTasks and shutdown finish.
        open.countDown();
        held.countDown();
        removeAllTasks(context);
        server.shutdown();
        FirstActivity.config.clear();
    }

    /**
     * Creates an Aria task for /name on this server, saved under the storage root with the same
     * name, and returns its task id. Permission checks are skipped because the test grants none.
     */
    private long load(String name) {
        return Aria.download(context).load(server.url("/" + name).toString()).ignoreCheckPermissions()
                .setFilePath(StoragePaths.getRootPath() + "/" + name).create();
    }

    private static ItemDownBinding row(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition returns null for a row not laid out yet, so callers
        // first wait for the child count.
        return ItemDownBinding.bind(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void listsTasksNewestFirstWithLiveProgressUntilFinished() {
        // The notice shown in gdtz is read from config under the "" key.
        FirstActivity.config.put("", "notice");
        load("slow-old.bin");
        load("slow-new.bin");
        DownActivity activity = Robolectric.buildActivity(DownActivity.class).setup().get();
        // Answers are released only after the screen is built, so both rows exist before either
        // download moves.
        open.countDown();
        RecyclerView rv = activity.binding.rv;
        Waits.until(() -> rv.getChildCount() == 2);
        // slow-new.bin was created second and must sit at position 0, which is what newest first
        // means here.
        assertEquals("slow-new.bin", row(rv, 0).name.getText().toString());
        assertEquals("slow-old.bin", row(rv, 1).name.getText().toString());
        assertEquals("notice", activity.binding.gdtz.getText().toString());

        boolean[] partial = {false};
        // Each poll samples the first row's progress; partial latches true once any sample falls
        // strictly between 0 and 100. The wait ends when the bar is hidden, which the test takes
        // as finished.
        Waits.until(() -> {
            int progress = row(rv, 0).progressBar.getProgress();
            partial[0] |= progress > 0 && progress < 100;
            return row(rv, 0).progressBar.getVisibility() == View.INVISIBLE;
        });
        assertTrue(partial[0]);
        assertEquals(100, row(rv, 0).progressBar.getProgress());
        // The size column shows the total formatted by Aria's own helper, and the file on disk
        // must hold all 98304 bytes.
        assertEquals(CommonUtil.formatFileSize(SIZE), row(rv, 0).fileSize.getText().toString());
        assertEquals(SIZE, new File(StoragePaths.getRootPath(), "slow-new.bin").length());
    }

    private DownActivity openWithFinishedTask(String name) {
        open.countDown();
        long id = load(name);
        // Answers are released before the task is created, and the screen is built only once Aria
        // reports state 1, the state this helper takes as finished, so the row appears already
        // done.
        Waits.until(() -> Aria.download(context).getDownloadEntity(id).getState() == 1);
        return Robolectric.buildActivity(DownActivity.class).setup().get();
    }

    // The entries' names are hidden strings (""), so either entry runs both branches, removeAllTask(false) and
    // removeAllTask(true); Aria runs the two on its own threads, so what becomes of the files is not fixed.
    @Test
    public void clearingFromThePanelRemovesEveryTask() {
        DownActivity activity = openWithFinishedTask("a.bin");
        // iconCard shows the switch panel; tapping its first row empties the list at once, while
        // Aria's removal finishes later, hence the final wait.
        activity.binding.iconCard.performClick();
        assertEquals(View.VISIBLE, activity.binding.switchLayout.getVisibility());
        RecyclerView panel = activity.binding.switchRv;
        panel.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertEquals(View.INVISIBLE, activity.binding.switchLayout.getVisibility());
        assertEquals(0, activity.binding.rv.getAdapter().getItemCount());
        Waits.until(() -> taskCount(context) == 0);
    }

    @Test
    public void tappingAFinishedRowOpensItsFile() {
        DownActivity activity = openWithFinishedTask("a.bin");
        RecyclerView rv = activity.binding.rv;
        row(rv, 0).button.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The file is handed out as a content URI under the com.app.media authority, not as a file
        // path.
        assertEquals("content", intent.getData().getScheme());
        assertEquals("com.app.media", intent.getData().getAuthority());
        assertTrue(intent.getData().getPath().endsWith("/a.bin"));
    }

    @Test
    public void aDeletedRowKeepsItsFileAndLaterUpdatesLandOnTheirOwnRows() {
        // held.bin waits on the held latch, which this test never releases, so its task stays in
        // progress below the finished one.
        long heldId = load("held.bin");
        DownActivity activity = openWithFinishedTask("done.bin");
        RecyclerView rv = activity.binding.rv;
        Waits.until(() -> rv.getChildCount() == 2);
        assertEquals("done.bin", row(rv, 0).name.getText().toString());

        // A long click asks for confirmation; the positive button removes the row, and the dialog
        // must be closed afterwards.
        row(rv, 0).cardview.performLongClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        // a progress report for the row below, as the listener passes it on
        DownloadEntity entity = Aria.download(context).getDownloadEntity(heldId);
        // Half the size as progress: 49152 of 98304 bytes, which the row shows as 50 at the later
        // assertion.
        entity.setFileSize(SIZE);
        entity.setCurrentProgress(SIZE / 2);
        ((DownAdapter) rv.getAdapter()).setProgress(entity);

        // After deletion only held.bin remains, now at position 0; the progress report must reach
        // that row rather than its old position, and exactly one Aria task must be left.
        Waits.until(() -> rv.getChildCount() == 1 && taskCount(context) == 1);
        assertEquals("held.bin", row(rv, 0).name.getText().toString());
        assertEquals(50, row(rv, 0).progressBar.getProgress());
        assertEquals(View.VISIBLE, row(rv, 0).progressBar.getVisibility());
        // Deleting a row removes the task but leaves the downloaded file in place.
        assertTrue(new File(StoragePaths.getRootPath(), "done.bin").exists());
    }
}
