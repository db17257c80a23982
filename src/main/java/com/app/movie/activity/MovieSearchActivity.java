/*
 * Searches films by the name passed in the "name" extra and shows the matches as cards.
 * initActivity styles the bars, puts the name in the collapsing title, shows the shared loading
 * dialog and queues one request. The request's callback closes the dialog, then either fills the
 * list or shows a failure toast. The toolbar and item listeners are built with branch 0 and this
 * activity.
 */
package com.app.movie.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.app.media.ListMapTypeToken;
import com.app.movie.adapter.MovieHotAdapter;
import com.app.wzrjk.base.BaseActivity;
import com.app.wzrjk.base.BaseAdapter;
import com.app.wzrjk.databinding.ActivityMovieSearchBinding;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;

import encoding.UrlUtils;
import http.DownloadTask;
import util.Callback;
import utils.CardUtils;

/**
 * The films whose names match the "name" extra: [{"id", "title", "img", ...}, ...]. A tap opens the
 * film's details.
 */
public class MovieSearchActivity extends BaseActivity<ActivityMovieSearchBinding> {
    /**
     * Replaced whole by each successful parse. It starts empty, so it is never null before the
     * reply arrives.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    @SuppressLint({"ResourceAsColor"})
    public void initActivity(Bundle bundle) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.toolbar);
        immersionBar.transparentNavigationBar();
        // The comparison is exact, so the font and icons are dark for every uiMode value other
        // than 33.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(getIntent().getStringExtra("name"));
        binding.toolbar.setNavigationOnClickListener(new ActivityNavClickListener(0, this));
        // Both callbacks dismiss this dialog, so every way the request can end closes it.
        CardUtils.showLoading(context);
        DownloadTask task = new DownloadTask();
        // String.valueOf turns a missing extra into the text null, so the search then runs for
        // that word rather than failing.
        task.url = MovieActivity.resolve("https://movie.douban.com/j/subject_suggest?q="
                + UrlUtils.encode(String.valueOf(getIntent().getStringExtra("name"))));
        task.build().enqueue(new Callback(1) {
            @Override
            public void onSuccess(int code, Object body) {
                CardUtils.loadingDialog.dismiss();
                try {
                    // A body that is not a JSON array throws JsonParseException. A null result
                    // makes the loop throw NullPointerException. Both end in the toast.
                    listmap = new Gson().fromJson((String) body, new ListMapTypeToken().getType());
                    for (HashMap<String, Object> map : listmap) {
                        // MovieHotAdapter reads the picture from "cover", while this answer names
                        // it "img". Copying the value keeps both keys.
                        map.put("cover", map.get("img"));
                    }
                    // A fresh adapter is built for each reply and bound to the list just parsed.
                    BaseAdapter adapter = new MovieHotAdapter(listmap);
                    adapter.setOnItemClickListener(new MovieListenerHub(0, MovieSearchActivity.this));
                    binding.rv.setAdapter(adapter);
                } catch (JsonParseException | NullPointerException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Exception e) {
                CardUtils.loadingDialog.dismiss();
                Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The view is ignored. This goes back exactly as the system back key would.
     */
    static void handleClick(MovieSearchActivity activity, View view) {
        activity.onBackPressed();
    }

    /**
     * Passes the tapped row's whole map to MovieDetailsActivity.open and starts the intent it
     * returns.
     */
    static void handleItemClick(MovieSearchActivity activity, View view, HashMap map, int position) {
        activity.startActivity(MovieDetailsActivity.open(activity.context, map));
    }
}
