/*
 * Displays a numbered song list and starts a download when a row's more button is tapped.
 * onBindView fills the name, content and 1-based rank labels and sets their theme colour. The tap
 * handler is attached only if a listener was registered beforehand through setOnMoreClickListener.
 * startDownload unwraps that listener into a MusicKgCallback, takes its owning MusicKgActivity,
 * shows loading, builds a URL, and enqueues the request with a MusicDownloadCallback. setSelection
 * tracks one selected position and refreshes the old and new rows.
 */
package com.app.wzrjk.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.media.MusicDownloadCallback;
import com.app.media.MusicKgActivity;
import com.app.media.MusicKgCallback;
import com.app.media.R;
import com.app.wzrjk.base.BaseAdapter;
import com.app.wzrjk.databinding.ActivityMusicKgBinding;
import com.app.wzrjk.databinding.ItemMusicBangListBinding;
import com.google.android.material.color.MaterialColors;

import java.util.ArrayList;
import java.util.HashMap;

import http.DownloadTask;

import utils.CardUtils;

import wrapper.MoreClickWrapper;

public class MusicKgAdapter extends BaseAdapter<HashMap<String, Object>> {
    /**
     * The registered listener must be a MoreClickWrapper whose listener field holds a
     * MusicKgCallback. startDownload casts to both and throws ClassCastException otherwise.
     */
    private MoreClickListener onMoreClickListener;
    /**
     * -1 means no row has been selected yet.
     */
    private int selected = -1;

    public MusicKgAdapter(ArrayList<HashMap<String, Object>> _arr) {
        super(_arr);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return 0;
    }

    public int getSelection() {
        return selected;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindView(ViewBinding _binding, HashMap<String, Object> _data, int _position, int viewType, ArrayList<HashMap<String, Object>> _arr) {
        ItemMusicBangListBinding binding = (ItemMusicBangListBinding) _binding;
        binding.name.setText(String.valueOf(_data.get(stringDecrypt("",21))));
        binding.content.setText(String.valueOf(_data.get(stringDecrypt("",21))));
        // The rank shown is the position plus one, so the first row reads 1 and matches the number
        // sent in the download URL.
        binding.text.setText(String.valueOf(_position + 1));
        // theme attribute id and fallback color resource id
        binding.name.setTextColor(MaterialColors.getColor(context, R.attr.colorOnSurface, R.color.md_theme_onSurface));
        // Colours are set on every bind, so recycled rows pick up the current theme colour.
        binding.content.setTextColor(MaterialColors.getColor(context, R.attr.colorOnSurface, R.color.md_theme_onSurface));
        // Rows bound before setOnMoreClickListener is called get no click handler until they are
        // rebound.
        if (onMoreClickListener != null) {
            // The lambda captures this bind's map and position. Since holders are recycled,
            // rebinding replaces the handler with the new row's values.
            binding.more.setOnClickListener(v -> startDownload(_data, _position, v));
        }
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicBangListBinding.class;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelection(int position) {
        // Calling with the current selection does nothing.
        if (selected != position) {
            int last = selected;
            // Both the previous and the new positions are notified. For example, moving from 2 to
            // 5 refreshes row 2, stores 5, then refreshes row 5.
            notifyItemChanged(last);
            selected = position;
            notifyItemChanged(selected);
        }
    }

    /**
     * Empty marker type. startDownload expects the registered instance to be a MoreClickWrapper.
     */
    public interface MoreClickListener {

    }

    public void setOnMoreClickListener(MoreClickListener listener) {
        onMoreClickListener = listener;
    }

    private void startDownload(HashMap<String, Object> item, int position, View v) {
        // The callback's owner supplies the activity whose context, quality choice and binding
        // feed the request.
        MusicKgCallback listener = (MusicKgCallback) ((MoreClickWrapper) onMoreClickListener).listener;
        MusicKgActivity activity = listener.owner;
        CardUtils.showLoading(activity.context);
        DownloadTask task = new DownloadTask();
        // The URL parts, in order, are a decoded prefix, the quality string at the activity's
        // selected index, a decoded separator, the 1-based rank, another decoded separator, and
        // the current text of the search field.
        task.url = MusicKgCallback.stringDecrypt("")
                + MusicKgActivity.getQualities(activity)[MusicKgActivity.getQualityIndex(activity)]
                + MusicKgCallback.stringDecrypt("")
                + (position + 1)
                + MusicKgCallback.stringDecrypt("")
                + ((ActivityMusicKgBinding) activity.binding).textInputEditText1.getText();
        // The request runs asynchronously, and MusicDownloadCallback receives both the callback
        // and the tapped item to handle the response.
        task.getRequest().enqueue(new MusicDownloadCallback(listener, item));
    }

    // Decodes an encoded literal: two characters per byte, then a chained XOR with the given key.
    public static String stringDecrypt(String str, int keys) {
        try {
            int bytesLen = str.length() / 2;
            char[] codes = str.toCharArray();
            byte[] bytes = new byte[bytesLen];
            for (int i = 0; i < bytesLen; i++) {
                bytes[i] = (byte) (("").indexOf(codes[i * 2]) << 4 | ("").indexOf(codes[i * 2 + 1]));
            }
            // The key byte mixes keys with this class's constant, and the first byte uses a
            // separate fixed mask.
            byte key = (byte) (keys ^ 0x20);
            byte last = (byte) (bytes[0] ^ 0x70);
            bytes[0] = last;
            for (int i = 1; i < bytesLen; i++) {
                // For example, last 0x50, input 0x01 and key 0x02 give 0x53, which becomes the
                // base for the following byte.
                last = (byte) (last ^ bytes[i] ^ key);
                bytes[i] = last;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any exception while decoding is printed, and an empty string is returned.
            e.printStackTrace();
            return "";
        }
    }
}
