/*
 * Gives each test a fresh MockWebServer, started in setUp and published through the static
 * MovieActivity.baseUrl. tearDown sets baseUrl back to null so one test's address never reaches
 * the next. answer installs the dispatcher that records requests and answers them, films builds
 * list replies in the shape the movie lists read, and firstList polls the clock until the first
 * tab's list has filled.
 */
package com.app.movie.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.app.media.R;
import com.app.media.Waits;
import com.app.wzrjk.databinding.ActivityCgwBinding;

import org.junit.After;
import org.junit.Before;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The MockWebServer that the film requests go to (MovieActivity.baseUrl), and the first tab's list. */
public abstract class MovieServerBase {
    MockWebServer server;
    // The addresses asked for, covers left out.
    final List<HttpUrl> asked = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        MovieActivity.baseUrl = server.url("/");
    }

    @After
    public void tearDown() throws Exception {
        MovieActivity.baseUrl = null;
        server.shutdown();
    }

    // Answers every request but the covers (404) with the function's answer.
    void answer(Function<HttpUrl, MockResponse> answers) {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Covers are answered here, before recording, so image loads never shift asked's
                // order or reach a test's answer function.
                if (request.getRequestUrl().encodedPath().endsWith(".jpg")) {
                    return new MockResponse().setResponseCode(404);
                }
                asked.add(request.getRequestUrl());
                return answers.apply(request.getRequestUrl());
            }
        });
    }

    /**
     * Worked example: films("甲", "乙") gives
     * {"subjects":[{"title":"甲","rate":"8.0","cover":"…/c.jpg"},{"title":"乙","rate":"8.1",…}]}.
     * films() with no titles gives {"subjects":[]}.
     */
    String films(String... titles) {
        StringBuilder json = new StringBuilder("{\"subjects\":[");
        for (int i = 0; i < titles.length; i++) {
            json.append(i == 0 ? "" : ",").append("{\"title\":\"").append(titles[i]).append("\",\"rate\":\"8.")
                    .append(i).append("\",\"cover\":\"").append(server.url("/c.jpg")).append("\"}");
        }
        return json.append("]}").toString();
    }

    // The list of the first tab, once it holds count films.
    static RecyclerView firstList(ActivityCgwBinding binding, int count) {
        // A one-element array, because the lambda cannot assign a local variable.
        RecyclerView[] list = new RecyclerView[1];
        Waits.clockUntil(() -> {
            RecyclerView pages = (RecyclerView) binding.viewPager.getChildAt(0);
            // Before the pager has laid out its first page, either lookup yields null and the poll
            // simply tries again.
            android.view.View page = pages == null ? null : pages.getLayoutManager().findViewByPosition(0);
            list[0] = page == null ? null : page.findViewById(R.id.rv);
            return list[0] != null && list[0].getAdapter().getItemCount() == count;
        });
        return list[0];
    }
}
