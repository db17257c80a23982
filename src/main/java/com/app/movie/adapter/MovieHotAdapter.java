/*
 * Binds film maps to one image-and-title card layout. The Glide request for the cover is built at
 * top priority and passed through MediaDrmProvider.applyTransform with 300 and true before it
 * loads into the image view.
 */
package com.app.movie.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.movie.activity.MediaDrmProvider;
import com.app.wzrjk.base.BaseAdapter;
import com.app.wzrjk.databinding.ItemImageOneBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;

/** A film card: its cover ("cover") and its title ("title"), followed by its rating ("rate") when it has one. */
public class MovieHotAdapter extends BaseAdapter<HashMap<String, Object>> {

    public MovieHotAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemImageOneBinding.class;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // There is one view type, so every row uses the same binding.
        return 0;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemImageOneBinding itemBinding = (ItemImageOneBinding) binding;
        Object rate = item.get("rate");
        // A missing or empty rate shows the title alone. Otherwise two spaces separate them: title
        // "A" with rate "8.5" shows "A  8.5".
        itemBinding.title.setText(rate == null || "".equals(rate) ? String.valueOf(item.get("title"))
                : item.get("title") + "  " + rate);
        // The cover is turned into a string, so a missing one is requested as the text null.
        MediaDrmProvider.applyTransform(300, true,
                Glide.with(context).load(String.valueOf(item.get("cover"))).centerCrop().priority(Priority.IMMEDIATE))
                .into(itemBinding.image);
    }
}
