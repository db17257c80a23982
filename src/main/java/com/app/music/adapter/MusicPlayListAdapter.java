/*
 * Lists the queued songs in the same row layout as the song list, with the more icon swapped for a
 * play icon. Each row's position is stored in its button's tag. handleClick reads the tag back,
 * sets the shared PlayQueue's index and asks the service connection's controller to play.
 */
package com.app.music.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.media.R;
import com.app.movie.activity.IndexedClickListener;
import com.app.wzrjk.base.BaseAdapter;
import com.app.wzrjk.databinding.ItemMusicBangListBinding;

import java.util.ArrayList;
import java.util.HashMap;

import musicservice.MusicServiceConnection;
import musicservice.PlayQueue;

/**
 * The play list: the queued songs with rank, name and artist; a row's play button plays the queue
 * from that song.
 */
public class MusicPlayListAdapter extends BaseAdapter<HashMap<String, Object>> {

    public MusicPlayListAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicBangListBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> all) {
        ItemMusicBangListBinding binding = (ItemMusicBangListBinding) viewBinding;
        binding.text.setText(String.valueOf(position + 1));
        binding.name.setText(String.valueOf(item.get("name")));
        binding.content.setText(String.valueOf(item.get("artist")));
        // Set on every bind, because the layout's own icon is the song list's more button.
        binding.more.setImageResource(R.drawable.ic_play);
        // Holds the position at bind time. handleClick casts it back to int.
        binding.more.setTag(position);
        binding.more.setOnClickListener(new IndexedClickListener(1, this));
    }

    public static void handleClick(MusicPlayListAdapter adapter, View view) {
        // The queue index is set before play is requested.
        PlayQueue.getInstance().index = (int) view.getTag();
        // Relies on the connection made in MusicActivity. The controller is used without a null
        // check.
        MusicServiceConnection.getInstance().controller.getTransportControls().play();
    }
}
