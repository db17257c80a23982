/*
 * Checks MovieDetailsActivity against the mock server. The activity is opened with a film address
 * and a name; it asks for the film and for its recommendations, and its requests carry that
 * address's path. The tests check the header, text and entry chips built from the reply, what the
 * chips and related rows start, and how an unrated film, a 404 on the recommendations or a
 * non-JSON reply are shown.
 */
package com.app.movie.activity;

import static com.app.media.Waits.clockUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.app.media.VideoParseBrowserActivity;
import com.app.wzrjk.databinding.ActivityMovieDetailsBinding;
import com.google.android.material.chip.Chip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.stream.Collectors;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import utils.CardUtils;

@RunWith(RobolectricTestRunner.class)
public class MovieDetailsActivityTest extends MovieServerBase {
    private static final String FILM = "https://m.douban.com/rexxar/api/v2/movie/1292052";

    /**
     * The name extra is the title shown until the details arrive; after a failed load it stays as
     * the title.
     */
    private MovieDetailsActivity open() {
        return Robolectric.buildActivity(MovieDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MovieDetailsActivity.class).putExtra("url", FILM).putExtra("name", "肖申克")).setup().get();
    }

    @Test
    public void detailsShowTheFilmItsEntriesOpenTheParseScreenAndARelatedFilmOpensItsDetails() {
        // Recommendations return one related film. Every other path returns a film with a rating
        // and two vendors. Cover images at /p.jpg are answered 404 by the base class.
        answer(url -> url.encodedPath().endsWith("/recommendations")
                ? new MockResponse().setBody("[{\"id\":\"1291546\",\"title\":\"霸王别姬\",\"pic\":{\"normal\":\""
                        + server.url("/p.jpg") + "\"}}]")
                : new MockResponse().setBody("{\"title\":\"肖申克的救赎\",\"rating\":{\"value\":9.7},"
                        + "\"card_subtitle\":\"1994 / 美国 / 剧情\",\"intro\":\"希望让人自由。\",\"pic\":{\"normal\":\""
                        + server.url("/p.jpg") + "\"},\"vendors\":[{\"title\":\"片源一\",\"url\":\"https://video-one.test/x/1\"},"
                        + "{\"title\":\"片源二\",\"url\":\"https://video-two.test/v_2\"}]}"));
        MovieDetailsActivity activity = open();
        ActivityMovieDetailsBinding binding = activity.binding;

        // Two chips mean the details are shown, and an adapter means the recommendations are
        // shown. The two replies may come in either order.
        clockUntil(() -> binding.entries.getChildCount() == 2 && binding.rv.getAdapter() != null);
        assertEquals("肖申克的救赎", binding.ctl.getTitle().toString());
        // The rating value, two spaces, then card_subtitle.
        assertEquals("9.7  1994 / 美国 / 剧情", binding.content.getText().toString());
        assertEquals("希望让人自由。", binding.intro.getText().toString());
        assertEquals("片源二", ((Chip) binding.entries.getChildAt(1)).getText().toString());
        // Compared as a set because the two requests may arrive in either order.
        assertEquals(new HashSet<>(Arrays.asList("/rexxar/api/v2/movie/1292052", "/rexxar/api/v2/movie/1292052/recommendations")),
                asked.stream().map(HttpUrl::encodedPath).collect(Collectors.toSet()));

        binding.entries.getChildAt(0).performClick();
        Intent parse = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoParseBrowserActivity.class.getName(), parse.getComponent().getClassName());
        // The extra's key comes from VideoParseBrowserActivity.stringDecrypt, so the test reads
        // the first vendor's link under whatever key that call yields.
        assertEquals("https://video-one.test/x/1", parse.getStringExtra(VideoParseBrowserActivity.stringDecrypt("", 97)));

        binding.rv.measure(0, 0);
        binding.rv.layout(0, 0, 1080, 1920);
        // The related film's id "1291546" becomes the new details address on m.douban.com.
        binding.rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent related = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), related.getComponent().getClassName());
        assertEquals("https://m.douban.com/rexxar/api/v2/movie/1291546", related.getStringExtra("url"));
        assertEquals("霸王别姬", related.getStringExtra("name"));
    }

    @Test
    public void anUnratedFilmWithoutEntriesShowsItsSubtitleAndABadAnswerTheFailure() {
        // Recommendations fail with 404. The film has no rating, no vendors and an empty intro.
        answer(url -> url.encodedPath().endsWith("/recommendations")
                ? new MockResponse().setResponseCode(404)
                : new MockResponse().setBody("{\"title\":\"新片\",\"card_subtitle\":\"2025 / 中国大陆\",\"intro\":\"\"}"));
        MovieDetailsActivity activity = open();
        // The loading dialog is static in CardUtils; once it closes, both replies have been
        // handled.
        clockUntil(() -> !CardUtils.loadingDialog.isShowing());
        // With no rating, the content line is the subtitle alone, without the leading spaces.
        assertEquals("2025 / 中国大陆", activity.binding.content.getText().toString());
        // No vendors produce no chips.
        assertEquals(0, activity.binding.entries.getChildCount());

        // Every request now gets HTML, which cannot be read as a film.
        answer(url -> new MockResponse().setBody("<html>busy</html>"));
        MovieDetailsActivity failed = open();
        clockUntil(() -> !CardUtils.loadingDialog.isShowing());
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        // The title keeps the name extra given by open().
        assertEquals("肖申克", failed.binding.ctl.getTitle().toString());

        // Clicking the toolbar's first child must finish the screen.
        failed.binding.toolbar.getChildAt(0).performClick();
        assertTrue(failed.isFinishing());
    }
}
