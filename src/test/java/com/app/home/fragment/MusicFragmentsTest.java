/*
 * Robolectric tests of the two music lists opened from SearchActivity with the text "cats". The
 * first plays a row of the second list: the click shows the loading dialog, asks MockWebServer at
 * the row's address, reads the song address from the reply and opens a bottom sheet whose player
 * runs on ShadowMediaPlayer. The second checks that both lists and a song of the first list end in
 * their failure state, and that no request reaches the server.
 */
package com.app.home.fragment;

import static com.app.media.SearchScreen.search;
import static com.app.media.SearchScreen.show;
import static com.app.media.Waits.clockUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.app.media.R;
import com.app.media.SearchActivity;
import com.app.media.SearchScreen;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import listener.AdapterItemClickListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import utils.CardUtils;

@RunWith(RobolectricTestRunner.class)
public class MusicFragmentsTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void aSongOfTheSecondListPlaysInASheetWithItsArtistsAndTheButtonClosesIt() throws Exception {
        String song = server.url("/song.mp3").toString();
        // The reply and the row carry their texts under the keys the code's own decoder gives.
        server.enqueue(new MockResponse().setBody(new Gson().toJson(
                Collections.singletonMap(MusicPlayCallback.decodeText("0d3e203c2c"), song))));
        // ShadowMediaPlayer only prepares sources it has been told about; the song gets 90000 ms
        // of duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song), new ShadowMediaPlayer.MediaInfo(90000, 0));
        SearchActivity activity = search("cats");
        MusicTwoFragment two = show(activity, 5);
        HashMap<String, Object> row = new HashMap<>();
        row.put("", server.url("/play").toString());
        row.put(MusicPlayCallback.decodeText("0e292a2e"), "Song");
        row.put(MusicPlayCallback.decodeText("0135203b3c21"), Arrays.asList("a", "b"));

        // Kind 4 with the second list as owner sends the click to that list's playing of row 0,
        // the row built above.
        new AdapterItemClickListener(4, two).onItemClick(two.binding.rv, 0, row);
        assertTrue(CardUtils.loadingDialog.isShowing());
        clockUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertFalse(CardUtils.loadingDialog.isShowing());
        // The first request went to the row's own address, /play.
        assertEquals("/play", server.takeRequest().getPath());
        assertEquals("Song", ((TextView) sheet.findViewById(R.id.title)).getText().toString());
        // The artist list is joined with ", " in the subtitle.
        assertEquals("a, b", ((TextView) sheet.findViewById(R.id.subTitle)).getText().toString());
        clockUntil(() -> two.mediaPlayer.isPlaying());
        // The seek bar's upper end is the duration given to the shadow.
        assertEquals(90000f, two.seekBar.getValueTo(), 0f);

        sheet.findViewById(R.id.button1).performClick();
        // Idling the main looper lets the dismiss and the player's stop run before the checks.
        ShadowLooper.idleMainLooper();
        assertFalse(sheet.isShowing());
        assertFalse(two.mediaPlayer.isPlaying());
    }

    @Test
    public void bothListsAndTheFirstListsSongsShowTheirFailureStateForTheirHiddenAddresses() {
        SearchActivity activity = search("cats");
        // page fetches the fragment before show selects it, so Finishes is attached before the
        // first refresh runs.
        MusicOneFragment one = SearchScreen.page(activity, 4);
        SearchScreen.Finishes oneFinishes = SearchScreen.Finishes.of(one.binding.srl);
        show(activity, 4);
        clockUntil(() -> !oneFinishes.refreshes.isEmpty());
        assertEquals(Collections.singletonList(false), oneFinishes.refreshes);
        // A failed refresh leaves the list without an adapter.
        assertNull(one.binding.rv.getAdapter());
        // a song's request fails too (its header names are hidden strings, refused by OkHttp): the loading closes
        HashMap<String, Object> row = new HashMap<>();
        row.put("", server.url("/play").toString());
        one.playMusic(row);
        assertTrue(CardUtils.loadingDialog.isShowing());
        clockUntil(() -> !CardUtils.loadingDialog.isShowing());

        MusicTwoFragment two = SearchScreen.page(activity, 5);
        SearchScreen.Finishes twoFinishes = SearchScreen.Finishes.of(two.binding.srl);
        show(activity, 5);
        clockUntil(() -> !twoFinishes.refreshes.isEmpty());
        assertEquals(Collections.singletonList(false), twoFinishes.refreshes);
        // Neither list nor the song reached the server.
        assertEquals(0, server.getRequestCount());
    }
}
