/*
 * Checks MusicActivity and its MusicListFragment in R.id.container. Songs are written straight
 * into the fragment's live list and the adapter is notified. The tests then check that tapping a
 * row fills the static PlayQueue singleton, that the play-list sheet plays from the row chosen,
 * and that a row's more button offers the downloads screen. The queue and MusicActivity.playList
 * are static, so tearDown resets them after every test.
 */
package com.app.music.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.media.MediaBrowserCompat;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.media.DownActivity;
import com.app.media.R;
import com.app.media.SearchScreen;
import com.app.media.Waits;
import com.app.music.fragment.MusicListFragment;
import com.app.wzrjk.databinding.ItemMusicBangListBinding;
import com.arialyy.aria.core.Aria;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import musicservice.PlayQueue;

@RunWith(RobolectricTestRunner.class)
public class MusicActivityTest {
    private MusicActivity activity;
    private MusicListFragment fragment;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MusicActivity.class).setup().get();
        // The list fragment is the one placed in R.id.container during setup.
        fragment = (MusicListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @After
    public void tearDown() {
        // Static state; without this reset, a queue built in one test would carry into the next.
        MusicActivity.playList = new ArrayList<>();
        PlayQueue.getInstance().items = new ArrayList<>();
        PlayQueue.getInstance().index = 0;
    }

    // The list's address is hidden, so its rows are put in as the reply would put them.
    @SuppressWarnings("unchecked")
    private RecyclerView showSongs(String... names) {
        ArrayList<HashMap<String, Object>> list = MusicListFragment.getMusicList(fragment);
        for (String name : names) {
            HashMap<String, Object> song = new HashMap<>();
            song.put("name", name);
            song.put("artist", name + " singer");
            // "rid" becomes the media id in the play queue, e.g. "rid-a".
            song.put("rid", "rid-" + name);
            song.put("MUSICRID", "MUSIC_" + name);
            list.add(song);
        }
        RecyclerView rv = fragment.binding.rv;
        // The list was changed outside the adapter, so the adapter must be told.
        rv.getAdapter().notifyDataSetChanged();
        // Waits until one row is laid out per song.
        Waits.until(() -> rv.getChildCount() == names.length);
        return rv;
    }

    @Test
    public void pulledListWithoutAnAddressEndsAsAFailedRefresh() {
        // The list's address is hidden: its request fails, and the refresh must end as failed.
        SearchScreen.Finishes finishes = SearchScreen.Finishes.of(fragment.binding.srl);
        assertTrue(fragment.binding.srl.autoRefresh());
        // Both conditions are needed: a finish has been recorded and the layout has returned to
        // its idle state.
        Waits.clockUntil(() -> !finishes.refreshes.isEmpty() && fragment.binding.srl.getState() == RefreshState.None);
        // Exactly one finish, and it failed.
        assertEquals(Collections.singletonList(false), finishes.refreshes);
        assertEquals(0, fragment.binding.rv.getAdapter().getItemCount());
    }

    @Test
    public void tappedSongQueuesTheWholeListFromIt() {
        RecyclerView rv = showSongs("a", "b", "c");
        assertEquals("b singer", ItemMusicBangListBinding.bind(rv.getChildAt(1)).content.getText().toString());
        // Taps the middle row, "b".
        rv.getChildAt(1).performClick();

        ArrayList<MediaBrowserCompat.MediaItem> items = PlayQueue.getInstance().items;
        // The whole list is queued, in list order, not only the tapped song.
        assertEquals(3, items.size());
        assertEquals("rid-a", items.get(0).getMediaId());
        assertEquals("c", items.get(2).getDescription().getTitle().toString());
        assertEquals("c singer", items.get(2).getDescription().getSubtitle().toString());
        assertTrue(items.get(1).isPlayable());
        // The queue starts at the tapped row's index.
        assertEquals(1, PlayQueue.getInstance().index);
        assertSame(MusicListFragment.getMusicList(fragment), MusicActivity.playList);
    }

    @Test
    public void playListButtonPlaysTheQueueFromItsRow() {
        // Tapping row 0 fills the queue, which the sheet then lists.
        showSongs("a", "b", "c").getChildAt(0).performClick();
        activity.binding.fab.performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        // The sheet's content view is taken to be the list.
        RecyclerView list = (RecyclerView) ((ViewGroup) sheet.findViewById(R.id.design_bottom_sheet)).getChildAt(0);
        Waits.until(() -> list.getChildCount() == 3);
        assertEquals("c", ItemMusicBangListBinding.bind(list.getChildAt(2)).name.getText().toString());
        // Inside the sheet, the more button plays its row; here row 2 moves the queue index to 2.
        ItemMusicBangListBinding.bind(list.getChildAt(2)).more.performClick();
        assertEquals(2, PlayQueue.getInstance().index);
    }

    @Test
    public void moreOffersTheDownloadsScreen() {
        RecyclerView rv = showSongs("a");
        // In the main list, the more button opens a snackbar instead of playing.
        ItemMusicBangListBinding.bind(rv.getChildAt(0)).more.performClick();
        // The song's address is hidden, so no download task can be made from it.
        assertTrue(Aria.download(activity).getTaskList() == null || Aria.download(activity).getTaskList().isEmpty());
        // The snackbar appears only after the click is handled, so the test waits for its action
        // view.
        Waits.until(() -> activity.binding.getRoot().findViewById(R.id.snackbar_action) != null);
        activity.binding.getRoot().findViewById(R.id.snackbar_action).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DownActivity.class.getName(), next.getComponent().getClassName());
    }
}
