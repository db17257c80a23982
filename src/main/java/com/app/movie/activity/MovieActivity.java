/*
 * Builds a tabbed screen of film list pages plus a search button. initActivity styles the status
 * and navigation bars, wires the back and search buttons, and hands loadTitles to a one-thread
 * executor. loadTitles fills titles and fragments off the main thread, then posts setupViewPager
 * to the UI thread. setupViewPager binds the fragments to the pager, and configureTab labels tab i
 * from titles.get(i). The two lists share indices, so tab i always shows fragment i. onSearchClick
 * opens MovieSearchActivity with the typed text, or shows a toast when the field is empty.
 */
package com.app.movie.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.app.movie.fragment.MovieFragment;
import com.app.wzrjk.adapter.ViewPager2Adapter;
import com.app.wzrjk.base.BaseActivity;
import com.app.wzrjk.databinding.ActivityCgwBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import utils.CardUtils;

public class MovieActivity extends BaseActivity<ActivityCgwBinding> {
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private final ArrayList<String> titles = new ArrayList<>();
    // Where the film requests go: null sends each address as written; set, it replaces the scheme,
    // host and port of each address (a test puts this machine's server here).
    public static okhttp3.HttpUrl baseUrl;

    public static String resolve(String url) {
        return baseUrl == null ? url : okhttp3.HttpUrl.get(url).newBuilder().scheme(baseUrl.scheme())
                .host(baseUrl.host()).port(baseUrl.port()).build().toString();
    }

    @Override
    @SuppressLint({"ResourceAsColor"})
    public void initActivity(Bundle bundle) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(this.binding.toolbar);
        immersionBar.transparentNavigationBar();
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(this.binding.toolbar);
        this.binding.ctl.setTitle("影视大全");
        this.binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MovieActivity.this.onBackClick(view);
            }
        });
        // The list setup runs off the main thread, so the screen shows before the tabs exist.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                MovieActivity.this.loadTitles();
            }
        });
        // shutdown lets the queued loadTitles task still run but accepts no new tasks, so the
        // thread ends once loading finishes.
        executor.shutdown();
        this.binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MovieActivity.this.onSearchClick(view);
            }
        });
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    void configureTab(TabLayout.Tab tab, int i) {
        tab.setText(CardUtils.replace(this.titles.get(i), "", "|"));
    }

    private void setupViewPager() {
        ViewPager2Adapter viewPager2Adapter = new ViewPager2Adapter(this, this.fragments);
        // ViewPager2 keeps up to three pages on each side of the visible one alive, so nearby tabs
        // are not rebuilt on each swipe.
        this.binding.viewPager.setOffscreenPageLimit(3);
        this.binding.viewPager.setAdapter(viewPager2Adapter);
        new TabLayoutMediator(this.binding.tab, this.binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public final void onConfigureTab(TabLayout.Tab tab, int i) {
                MovieActivity.this.configureTab(tab, i);
            }
        }).attach();
    }

    void loadTitles() {
        // Each entry is "label|url"
        this.titles.add("电视剧|https://movie.douban.com/j/search_subjects?type=tv&tag=国产剧&page_limit=30&page_start=页数");
        this.titles.add("电影|https://movie.douban.com/j/search_subjects?tag=电影&page_limit=30&page_start=页数");
        this.titles.add("综艺|https://movie.douban.com/j/search_subjects?tag=综艺&page_limit=30&page_start=页数");
        this.titles.add("动漫|https://movie.douban.com/j/search_subjects?tag=动漫&page_limit=30&page_start=页数");
        this.titles.add("韩剧|https://movie.douban.com/j/search_subjects?tag=韩剧&page_limit=30&page_start=页数");
        this.titles.add("美剧|https://movie.douban.com/j/search_subjects?tag=美剧&page_limit=30&page_start=页数");
        // Builds one MovieFragment per entry in the same order as titles, which keeps the tab
        // labels and the pages aligned.
        for (int i = 0; i < this.titles.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("url", CardUtils.replace(this.titles.get(i), "|", ""));
            Fragment movieFragment = new MovieFragment();
            movieFragment.setArguments(bundle);
            this.fragments.add(movieFragment);
        }
        // Views may only be touched on the main thread. The pager is attached only after both
        // lists are complete, so the adapter never sees a partial list.
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                MovieActivity.this.setupViewPager();
            }
        });
    }

    void onSearchClick(View view) {
        // TextUtils.isEmpty is true for both null and zero-length text, so a blank field never
        // starts the search screen.
        if (TextUtils.isEmpty(this.binding.textInputEditText.getText())) {
            Toast.makeText(this.context, "输入不能为空", Toast.LENGTH_SHORT).show();
        } else {
            this.context.startActivity(new Intent(this.context, MovieSearchActivity.class).putExtra("name", String.valueOf(this.binding.textInputEditText.getText())));
        }
    }
}
