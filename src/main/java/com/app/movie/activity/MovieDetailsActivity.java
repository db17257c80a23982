/*
 * Shows one film's details and its related films, each loaded by its own request started in
 * initActivity. Both requests go through request, which resolves the address and adds the Referer
 * header. The details reply fills the title, the rating line, the intro, the poster and one chip
 * per vendor. The recommendations reply becomes a grid whose taps open this screen again for the
 * tapped film. The static handlers are what the toolbar, chip and row listeners call, with the
 * activity passed in.
 */
package com.app.movie.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.app.media.HashMapTypeToken;
import com.app.media.ListMapTypeToken;
import com.app.media.VideoParseBrowserActivity;
import com.app.movie.adapter.MovieHotAdapter;
import com.app.wzrjk.base.BaseActivity;
import com.app.wzrjk.base.BaseAdapter;
import com.app.wzrjk.databinding.ActivityMovieDetailsBinding;
import com.bumptech.glide.Glide;
import com.google.android.material.chip.Chip;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import http.DownloadTask;
import util.Callback;
import utils.CardUtils;

/**
 * A film's details from the "url" extra ({"title", "rating": {"value"}, "pic": {"normal"},
 * "card_subtitle", "intro", "vendors": [{"title", "url"}, ...]}), its entries (one chip a vendor,
 * opening the vendor's page in the parse screen) and the films related to it (url + "/recommendations").
 */
public class MovieDetailsActivity extends BaseActivity<ActivityMovieDetailsBinding> {
    /**
     * The related films; each row gets a cover entry taken from its picture before the adapter is
     * built.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    // The details screen of a film row ("id", "title").
    static Intent open(Context context, HashMap map) {
        return new Intent(context, MovieDetailsActivity.class)
                .putExtra("url", "https://m.douban.com/rexxar/api/v2/movie/" + map.get("id"))
                .putExtra("name", String.valueOf(map.get("title")));
    }

    @Override
    @SuppressLint({"ResourceAsColor"})
    public void initActivity(Bundle bundle) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.toolbar);
        immersionBar.transparentNavigationBar();
        // Uses dark bar text and icons unless uiMode is exactly 33, the night-yes flag combined
        // with the normal type.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(getIntent().getStringExtra("name"));
        binding.toolbar.setNavigationOnClickListener(new IndexedClickListener(0, this));
        CardUtils.showLoading(context);
        // The details request; both of its failure paths close the loading dialog and show the
        // same toast.
        request(getIntent().getStringExtra("url")).enqueue(new Callback(1) {
            @Override
            public void onSuccess(int code, Object body) {
                CardUtils.loadingDialog.dismiss();
                try {
                    // An empty reply parses to null, and the NullPointerException this causes in
                    // showDetails is caught below as well.
                    showDetails(new Gson().fromJson((String) body, new HashMapTypeToken().getType()));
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
        // Runs alongside the details request; it shows no loading dialog and ignores failures,
        // which leaves the grid empty.
        request(getIntent().getStringExtra("url") + "/recommendations").enqueue(new Callback(1) {
            @Override
            public void onSuccess(int code, Object body) {
                try {
                    listmap = new Gson().fromJson((String) body, new ListMapTypeToken().getType());
                    for (HashMap<String, Object> map : listmap) {
                        // Each row gets a cover entry holding its picture's normal size, or null
                        // when pic isn't a map.
                        map.put("cover", normal(map.get("pic")));
                    }
                    BaseAdapter adapter = new MovieHotAdapter(listmap);
                    adapter.setOnItemClickListener(new MovieItemTabListener(0, MovieDetailsActivity.this));
                    binding.rv.setAdapter(adapter);
                } catch (JsonParseException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    private static DownloadTask request(String url) {
        DownloadTask task = new DownloadTask();
        task.url = MovieActivity.resolve(url);
        // The API answers only requests that come from its own pages.
        task.addHeader("Referer", "https://m.douban.com/movie/");
        return task.build();
    }

    // The "normal" size of a picture object, or null.
    private static Object normal(Object pic) {
        // Example: a map {"normal": "a.jpg"} gives "a.jpg", while a string, a list or null gives
        // null.
        return pic instanceof Map ? ((Map) pic).get("normal") : null;
    }

    private void showDetails(HashMap<String, Object> map) {
        binding.ctl.setTitle(String.valueOf(map.get("title")));
        // Takes the rating value only when rating is a map. Example: 8.5 with subtitle s shows
        // "8.5  s", and a missing rating shows the subtitle alone.
        Object rating = map.get("rating") instanceof Map ? ((Map) map.get("rating")).get("value") : null;
        binding.content.setText(rating == null ? String.valueOf(map.get("card_subtitle"))
                : rating + "  " + map.get("card_subtitle"));
        binding.intro.setText(String.valueOf(map.get("intro")));
        MediaDrmProvider.applyTransform(300, true, Glide.with(context).load(String.valueOf(normal(map.get("pic")))).centerCrop())
                .into(binding.image);
        // Turns vendors back into JSON and parses it as a list of maps; a missing entry becomes
        // null, which the check below skips.
        ArrayList<HashMap<String, Object>> vendors = new Gson().fromJson(new Gson().toJson(map.get("vendors")),
                new ListMapTypeToken().getType());
        // Cleared first so the chips always match exactly the vendors of this reply.
        binding.entries.removeAllViews();
        if (vendors != null) {
            for (HashMap<String, Object> vendor : vendors) {
                Chip chip = new Chip(context);
                chip.setText(String.valueOf(vendor.get("title")));
                // Each chip's listener carries its own vendor map.
                chip.setOnClickListener(new MultiClickListener(0, this, vendor));
                binding.entries.addView(chip);
            }
        }
    }

    static void handleClick(MovieDetailsActivity activity, View view) {
        activity.onBackPressed();
    }

    static void handleItemClick(MovieDetailsActivity activity, View view, HashMap map, int position) {
        // A related film opens a new details screen on top of this one, built by open from the
        // tapped row.
        activity.startActivity(open(activity.context, map));
    }

    // An entry is a vendor's page: the parse screen browses it and parses the video it shows.
    static void handleEntryClick(MovieDetailsActivity activity, HashMap map, View view) {
        // Only the vendor's url is passed to the parse screen, under the extra name that screen
        // decodes.
        activity.startActivity(new Intent(activity.context, VideoParseBrowserActivity.class)
                .putExtra(VideoParseBrowserActivity.stringDecrypt("", 97), String.valueOf(map.get("url"))));
    }
}
