/*
 * Fetches one category's films page by page and shows them with MovieHotAdapter. Refresh and load
 * more both go through load, which fills the placeholder in the url argument, resolves the result
 * through MovieActivity.resolve and queues the request. The callback replaces listmap or appends
 * to it, notifies the adapter and closes the matching spinner. The first fetch starts from
 * autoRefresh in lazyLoad.
 */
package com.app.movie.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.app.media.HashMapTypeToken;
import com.app.media.ListMapTypeToken;
import com.app.movie.activity.MovieActivity;
import com.app.movie.activity.MovieListenerHub;
import com.app.movie.adapter.MovieHotAdapter;
import com.app.wzrjk.base.BaseAdapter;
import com.app.wzrjk.base.BaseFragment;
import com.app.wzrjk.databinding.FragmentMovieBinding;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import http.DownloadTask;
import util.Callback;

/**
 * One category page of MovieActivity: its films in a grid, with refresh and load more. The "url"
 * argument holds the page placeholder "页数", which each request replaces with the index of its
 * first film (0 on refresh, the number of films held on load more).
 */
public class MovieFragment extends BaseFragment<FragmentMovieBinding> {
    /**
     * Stays null if the fragment has no arguments. load calls replace on it, so the argument must
     * be set before the first refresh.
     */
    private String url;
    /**
     * The adapter holds this same list, so it is changed in place and every change is followed by
     * a notify call.
     */
    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private BaseAdapter adapter;

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMovieBinding binding, FragmentActivity context) {
        // The very large cache keeps bound rows in memory instead of binding them again while
        // scrolling.
        binding.rv.setItemViewCacheSize(9999);
        if (getArguments() != null) {
            url = getArguments().getString("url");
        }
        adapter = new MovieHotAdapter(listmap);
        adapter.setOnItemClickListener(new MovieListenerHub(1, this));
        binding.rv.setAdapter(adapter);
        // Both listeners use the binding passed to this method, not the field.
        binding.srl.setOnRefreshListener(refreshLayout -> load(binding, refreshLayout, true));
        binding.srl.setOnLoadMoreListener(refreshLayout -> load(binding, refreshLayout, false));
    }

    @Override
    public void lazyLoad() {
        binding.srl.autoRefresh();
    }

    private void load(FragmentMovieBinding binding, RefreshLayout refreshLayout, boolean refresh) {
        DownloadTask task = new DownloadTask();
        // Every occurrence of the placeholder is replaced. With 40 films held, load more asks from
        // 40, while refresh always asks from 0.
        task.url = MovieActivity.resolve(url.replace("页数", String.valueOf(refresh ? 0 : listmap.size())));
        task.build().enqueue(new Callback(1) {
            @Override
            public void onSuccess(int code, Object body) {
                try {
                    ArrayList<HashMap<String, Object>> films = subjects((String) body);
                    if (refresh) {
                        // A refresh swaps the whole list before reporting success.
                        listmap.clear();
                        listmap.addAll(films);
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh(true);
                    } else {
                        listmap.addAll(films);
                        // New rows start at the old size. With 40 held and 20 new, the size
                        // becomes 60, so the insert is 20 rows at index 40.
                        adapter.notifyItemRangeInserted(listmap.size() - films.size(), films.size());
                        if (films.isEmpty()) {
                            // An empty page is past the last film.
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore(true);
                        }
                    }
                } catch (JsonParseException | NullPointerException e) {
                    e.printStackTrace();
                    finish(refreshLayout, refresh, false);
                }
            }

            @Override
            public void onFailure(Exception e) {
                finish(refreshLayout, refresh, false);
            }
        });
    }

    /**
     * Closes the spinner that matches the kind of request that opened it.
     */
    private static void finish(RefreshLayout refreshLayout, boolean refresh, boolean success) {
        if (refresh) {
            refreshLayout.finishRefresh(success);
        } else {
            refreshLayout.finishLoadMore(success);
        }
    }

    // The films of an answer: {"subjects": [{"title", "cover", "rate", ...}, ...]}.
    static ArrayList<HashMap<String, Object>> subjects(String body) {
        // A body that is not a JSON object throws here. A null body gives a null map, and the get
        // below then throws NullPointerException. The caller catches both.
        HashMap<String, Object> map = new Gson().fromJson(body, new HashMapTypeToken().getType());
        // The subjects value is serialised again and parsed into typed maps. A missing key
        // serialises as null and parses back to null.
        ArrayList<HashMap<String, Object>> films = new Gson().fromJson(new Gson().toJson(map.get("subjects")),
                new ListMapTypeToken().getType());
        // Turned into a parse error so the caller's catch handles it like any bad answer.
        if (films == null) {
            throw new JsonParseException("no subjects");
        }
        return films;
    }
}
