/*
 * Binds song maps to the ranked row layout. The row's more button goes to an optional listener,
 * separate from the whole-row click set through BaseAdapter.
 */
package com.app.music.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.wzrjk.base.BaseAdapter;
import com.app.wzrjk.databinding.ItemMusicBangListBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The music player's song list: rank, name and artist; a row's "more" button goes to the
 * OnMusicItemListener.
 */
public class MusicAdapter extends BaseAdapter<HashMap<String, Object>> {
    /**
     * Null until set. Until then, taps on more do nothing.
     */
    private OnMusicItemListener onMusicItemListener;

    public MusicAdapter(ArrayList<HashMap<String, Object>> data) {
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
        // The rank is 1-based: position 0 shows 1.
        binding.text.setText(String.valueOf(position + 1));
        // A missing name or artist shows as the text null.
        binding.name.setText(String.valueOf(item.get("name")));
        binding.content.setText(String.valueOf(item.get("artist")));
        // The listener field is read at tap time, not bind time, so a listener set after binding
        // still receives taps.
        binding.more.setOnClickListener(v -> {
            if (onMusicItemListener != null) {
                onMusicItemListener.onMusicClick(item);
            }
        });
    }

    public void setOnMusicItemListener(OnMusicItemListener listener) {
        onMusicItemListener = listener;
    }

    public interface OnMusicItemListener {
        void onMusicClick(HashMap map);
    }
}
