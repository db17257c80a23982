/*
 * Connects the shared music service connection, shows the song list in the container and opens the
 * play list in a bottom sheet from the button. The fragment is added only on a fresh start,
 * because after a recreation the fragment manager restores the one already there.
 */
package com.app.music.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.media.R;
import com.app.music.adapter.MusicPlayListAdapter;
import com.app.music.fragment.MusicListFragment;
import com.app.wzrjk.base.BaseActivity;
import com.app.wzrjk.databinding.ActivityMusicBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;

import musicservice.MusicServiceConnection;

/**
 * The music player: the song list (MusicListFragment) and, from the button, the play list of the
 * songs queued in the player's session.
 */
public class MusicActivity extends BaseActivity<ActivityMusicBinding> {
    // The songs of the play queue; set together with the queue when a song of the list is played.
    public static ArrayList<HashMap<String, Object>> playList = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The play list's rows use this connection's controller, so it is connected before any
        // sheet can open.
        MusicServiceConnection.getInstance().connect(context);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new MusicListFragment()).commit();
        }
        binding.fab.setOnClickListener(v -> showPlayList());
    }

    private void showPlayList() {
        RecyclerView rv = new RecyclerView(context);
        rv.setLayoutManager(new LinearLayoutManager(context));
        // A new sheet and adapter are built on each press, reading the static list as it stands
        // then.
        rv.setAdapter(new MusicPlayListAdapter(playList));
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.bottomSheetStyle);
        dialog.setContentView(rv);
        dialog.show();
    }
}
