/*
 * Loads the song list with one GET request and shows it with MusicAdapter, with refresh only.
 * loadList parses the reply, takes the list stored under one key and refills musicList in place.
 * getMusicList exposes that list to the row-click handling. Load more is turned off, so the whole
 * list arrives in one reply.
 */
package com.app.music.fragment;

import android.os.Bundle;

import androidx.core.view.inputmethod.ListenerHub;
import androidx.fragment.app.FragmentActivity;

import com.app.media.HashMapTypeToken;
import com.app.media.ListMapTypeToken;
import com.app.movie.activity.MovieListenerHub;
import com.app.music.adapter.MusicAdapter;
import com.app.wzrjk.base.BaseFragment;
import com.app.wzrjk.databinding.FragmentPlaylistBinding;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.HashMap;

import http.DownloadTask;
import util.Callback;
import utils.CardUtils;

/**
 * The music player's song list (pull to refresh). Tapping a song plays the list from it
 * (MovieListenerHub); a row's "more" downloads the song (CardUtils.openMusic).
 */
public class MusicListFragment extends BaseFragment<FragmentPlaylistBinding> {
    private final ArrayList<HashMap<String, Object>> musicList = new ArrayList<>();

    /**
     * Returns the live field, so callers see later refreshes.
     */
    public static ArrayList getMusicList(MusicListFragment fragment) {
        return fragment.musicList;
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentPlaylistBinding binding, FragmentActivity context) {
        MusicAdapter adapter = new MusicAdapter(musicList);
        adapter.setOnItemClickListener(new MovieListenerHub(2, this));
        // There are two click paths: a whole-row tap goes to MovieListenerHub branch 2, and the
        // more button goes to ListenerHub.
        adapter.setOnMusicItemListener(new ListenerHub(this));
        binding.rv.setAdapter(adapter);
        binding.srl.setEnableLoadMore(false);
        binding.srl.setOnRefreshListener(refreshLayout -> loadList());
    }

    // The refresh starts once the list is on screen.
    @Override
    public void lazyLoad() {
        // Posted to the view's queue rather than called directly.
        binding.srl.post(binding.srl::autoRefresh);
    }

    // The list's address and its key in the reply are hidden.
    private void loadList() {
        DownloadTask task = new DownloadTask();
        task.url = CardUtils.decode("");
        task.get().enqueue(new Callback(1) {
            @Override
            public void onSuccess(int code, Object body) {
                // The spinner closes as successful before parsing, so a bad body still ends the
                // refresh but counts as a success.
                binding.srl.finishRefresh(true);
                try {
                    HashMap<String, Object> map = new Gson().fromJson((String) body, new HashMapTypeToken().getType());
                    // The value under the key is serialised again and parsed as a list of maps.
                    ArrayList<HashMap<String, Object>> list = new Gson().fromJson(new Gson().toJson(map.get(CardUtils.decode(""))), new ListMapTypeToken().getType());
                    // Cleared and refilled in place because the adapter holds this same list.
                    musicList.clear();
                    musicList.addAll(list);
                    binding.rv.getAdapter().notifyDataSetChanged();
                } catch (JsonParseException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                binding.srl.finishRefresh(false);
            }
        });
    }
}
