/*
 * Exercises MusicKgActivity's search, playback and download paths against a MockWebServer that is
 * started fresh for every test. A search writes text into textInputEditText1 and submits it with
 * the search editor action, and results come back as RecyclerView rows read through
 * ItemMusicBangListBinding. Requests whose own addresses fail are stood in for by building
 * MusicKgCallback or MusicDownloadCallback directly and passing them a Gson-encoded reply. That
 * reply's keys come from the callbacks' own decode methods. Waits.until polls for asynchronous
 * work, and CardUtils.loadingDialog closing is the shared sign that a request has ended.
 */
package com.app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;

import com.app.home.fragment.Pages;
import com.app.wzrjk.databinding.ItemMusicBangListBinding;
import com.arialyy.aria.core.Aria;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.HashMap;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import utils.CardUtils;
import utils.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class MusicKgActivityTest {
    private MockWebServer server;
    private MusicKgActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // setup creates, starts and resumes the activity, so its binding and views are ready
        // before any test touches them.
        activity = Robolectric.buildActivity(MusicKgActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        // Removes every Aria task queued for this activity, so a download started in one test
        // cannot show up in another test's task list.
        Aria.download(activity).removeAllTask(true);
        server.shutdown();
    }

    // The search address is hidden, so a typed address is the whole of it; the reply's list sits
    // under the hidden key "" and so do the rows' names.
    private void searchAndShowTwoSongs() {
        server.enqueue(new MockResponse().setBody("{\"\":[{\"\":\"First\"},{\"\":\"Second\"}]}"));
        search(server.url("/search").toString());
        // Waits until both rows are attached; without it row() could read children the
        // RecyclerView has not laid out yet.
        Waits.until(() -> activity.binding.rv.getChildCount() == 2);
    }

    private void search(String text) {
        activity.binding.textInputEditText1.setText(text);
        activity.binding.textInputEditText1.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private ItemMusicBangListBinding row(int i) {
        return ItemMusicBangListBinding.bind(activity.binding.rv.getChildAt(i));
    }

    @Test
    public void searchFillsTheResultList() throws Exception {
        searchAndShowTwoSongs();
        assertEquals("/search", server.takeRequest().getPath());
        // The first row's text field shows its 1-based position, "1", while the name field shows
        // the song title from the reply.
        assertEquals("1", row(0).text.getText().toString());
        assertEquals("Second", row(1).name.getText().toString());
        assertFalse(CardUtils.loadingDialog.isShowing());
    }

    @Test
    public void tappedSongPlaysInTheBarWithPlayCardAndResetsAtTheEnd() {
        searchAndShowTwoSongs();
        row(1).getRoot().performClick();
        assertTrue(CardUtils.loadingDialog.isShowing());
        // The song's own address is hidden: its request fails and only closes the loading dialog.
        Waits.until(() -> !CardUtils.loadingDialog.isShowing());

        String song = server.url("/song.mp3").toString();
        // Registers a 180000 ms duration for the song's data source so the shadow player can
        // prepare it; the progress bar's max is later checked against this same number.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song), new ShadowMediaPlayer.MediaInfo(180000, 0));
        HashMap<String, String> reply = new HashMap<>();
        // Each key comes from the callback's own decodeString, so the reply carries the fields the
        // callback reads, which the checks below show as title, singer and song address.
        reply.put(MusicKgCallback.decodeString("4c3d3d3829"), "Name");
        reply.put(MusicKgCallback.decodeString("4b3a27292237"), "Singer");
        reply.put(MusicKgCallback.decodeString("5538263a2a1c0a273e"), song);
        // Shows the loading dialog again so the later check proves that onSuccess closes it.
        CardUtils.showLoading(activity);
        // The inner callback wraps the activity and the outer one wraps that callback; a 200 reply
        // sets the player's source, fills nameOne and nameTwo and starts playback.
        new MusicKgCallback(new MusicKgCallback(activity)).onSuccess(200, new Gson().toJson(reply));

        MediaPlayer player = MusicKgActivity.getMediaPlayer(activity);
        assertEquals(DataSource.toDataSource(song), shadowOf(player).getDataSource());
        assertEquals("Name", activity.binding.nameOne.getText().toString());
        assertEquals("Singer", activity.binding.nameTwo.getText().toString());
        Waits.until(player::isPlaying);
        assertFalse(CardUtils.loadingDialog.isShowing());
        assertEquals(180000, activity.binding.progressBar.getMax());

        // playCard toggles playback: one click pauses and a second resumes the same player.
        activity.binding.playCard.performClick();
        assertFalse(player.isPlaying());
        activity.binding.playCard.performClick();
        assertTrue(player.isPlaying());

        // playLayout opens a dialog that the activity keeps as its current dialog, read back
        // through getCurrentDialog.
        activity.binding.playLayout.performClick();
        Dialog sheet = MusicKgActivity.getCurrentDialog(activity);
        assertTrue(sheet.isShowing());
        activity.binding.progressBar.setProgress(5000);
        // Completion resets the progress from 5000 to 0 and dismisses the open playback dialog.
        shadowOf(player).invokeCompletionListener();
        assertEquals(0, activity.binding.progressBar.getProgress());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void moreDownloadsInThePickedQualityAsAnAriaTask() {
        searchAndShowTwoSongs();
        activity.binding.textInputLayout1.findViewById(R.id.text_input_end_icon).performClick();
        AlertDialog qualities = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks list position 1 in the quality dialog, and the activity stores that index for the
        // next download.
        qualities.getListView().performItemClick(null, 1, 1);
        assertEquals(1, MusicKgActivity.getQualityIndex(activity));

        row(0).more.performClick();
        assertTrue(CardUtils.loadingDialog.isShowing());
        // The download-info address is hidden too: the request fails and closes the dialog.
        Waits.until(() -> !CardUtils.loadingDialog.isShowing());

        // Aria saves only into an existing folder; nothing in the app makes the music folder.
        new File(StoragePaths.getRootPath() + MusicDownloadCallback.decrypt("77") + activity.getString(R.string.file_location)
                + MusicDownloadCallback.decrypt("77d0603a4c5d25a8")).mkdirs();
        String file = server.url("/first.mp3").toString();
        HashMap<String, String> reply = new HashMap<>();
        reply.put(MusicDownloadCallback.decrypt("350e100c1c2a3c1108"), file);
        // The reply maps the download callback's decrypted key to the mock server's file URL, and
        // onSuccess queues an Aria task that can be looked up by that exact URL.
        new MusicDownloadCallback(new MusicKgCallback(activity), Pages.entry("First")).onSuccess(200, new Gson().toJson(reply));
        assertNotNull(Aria.download(activity).getFirstDownloadEntity(file));

        // The Snackbar appears asynchronously, so the test waits for its action view, and clicking
        // that action starts DownActivity.
        Waits.until(() -> activity.binding.getRoot().findViewById(R.id.snackbar_action) != null);
        activity.binding.getRoot().findViewById(R.id.snackbar_action).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DownActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void searchWithoutAnAddressOnlyClosesTheLoadingDialog() {
        search("song");
        assertTrue(CardUtils.loadingDialog.isShowing());
        Waits.until(() -> !CardUtils.loadingDialog.isShowing());
        // The adapter stays null, which shows a failed search never installs an adapter, not even
        // an empty one.
        assertEquals(null, activity.binding.rv.getAdapter());
    }
}
