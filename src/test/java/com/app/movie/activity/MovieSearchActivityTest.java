/*
 * Checks MovieSearchActivity against the mock server. The name extra becomes both the screen title
 * and the q parameter of a suggestion request. The first test checks the rows built from the reply
 * and the details intent a tap starts. The second checks two failures, a 500 reply and a server
 * that no longer listens; each ends in the same failure toast.
 */
package com.app.movie.activity;

import static com.app.media.Waits.clockUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.app.media.R;
import com.app.wzrjk.databinding.ActivityMovieSearchBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import utils.CardUtils;

@RunWith(RobolectricTestRunner.class)
public class MovieSearchActivityTest extends MovieServerBase {

    /**
     * The name is the only extra; the search starts from it during setup.
     */
    private MovieSearchActivity open(String name) {
        return Robolectric.buildActivity(MovieSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MovieSearchActivity.class).putExtra("name", name)).setup().get();
    }

    @Test
    public void searchShowsTheMatchingFilmsAndATapOpensTheDetails() {
        // Two suggestions; the second has no year.
        answer(url -> new MockResponse().setBody("[{\"id\":\"1889243\",\"title\":\"星际穿越\",\"year\":\"2014\",\"img\":\""
                + server.url("/a.jpg") + "\"},{\"id\":\"2\",\"title\":\"星际旅行\",\"img\":\"" + server.url("/b.jpg") + "\"}]"));
        MovieSearchActivity activity = open("星际");
        ActivityMovieSearchBinding binding = activity.binding;
        // The title comes from the extra, so it is already set before any reply.
        assertEquals("星际", binding.ctl.getTitle().toString());

        clockUntil(() -> binding.rv.getAdapter() != null);
        assertEquals("/j/subject_suggest", asked.get(0).encodedPath());
        assertEquals("星际", asked.get(0).queryParameter("q"));
        // The loading dialog must be closed by the time the list is shown.
        assertFalse(CardUtils.loadingDialog.isShowing());
        binding.rv.measure(0, 0);
        binding.rv.layout(0, 0, 1080, 1920);
        assertEquals(2, binding.rv.getAdapter().getItemCount());
        assertEquals("星际穿越", ((TextView) binding.rv.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.title)).getText().toString());

        binding.rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), started.getComponent().getClassName());
        // The suggestion id "1889243" is turned into the details address.
        assertEquals("https://m.douban.com/rexxar/api/v2/movie/1889243", started.getStringExtra("url"));
        assertEquals("星际穿越", started.getStringExtra("name"));
    }

    @Test
    public void anAnswerThatIsNoListShowsTheFailureAndBackCloses() throws Exception {
        // A 500 status with a body that is not a JSON list.
        answer(url -> new MockResponse().setResponseCode(500).setBody("Internal error"));
        MovieSearchActivity activity = open("星际");
        clockUntil(() -> !CardUtils.loadingDialog.isShowing());
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        // On failure no adapter is ever set.
        assertNull(activity.binding.rv.getAdapter());

        // The server is gone: the request itself fails.
        MockWebServer gone = new MockWebServer();
        // Starting a server and then shutting it down leaves an address where nothing listens, so
        // the connection itself fails instead of the reply.
        gone.start();
        MovieActivity.baseUrl = gone.url("/");
        gone.shutdown();
        // Cleared so the next assertion cannot pass on the toast left by the first failure.
        ShadowToast.reset();
        MovieSearchActivity offline = open("星际");
        clockUntil(() -> !CardUtils.loadingDialog.isShowing());
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());

        // The toolbar's first child acts as back and must finish the screen.
        offline.binding.toolbar.getChildAt(0).performClick();
        assertTrue(offline.isFinishing());
    }
}
