/*
 * Shows a grid of entries fetched page by page from a remote endpoint, in one of two layouts
 * picked by the boolean flag. The swipe layout's refresh listener calls refresh, which resets
 * pageOffset to 0, replaces items and installs a new adapter. Its load-more listener calls
 * loadMore, which moves pageOffset up by 30, appends the parsed page to items and notifies
 * whatever adapter the list holds. The map, items, moreItems and pageOffset fields are shared by
 * all four network callbacks, and lazyLoad starts the first refresh.
 */
package com.app.home.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.media.ItemClickListener;
import com.app.wzrjk.adapter.WallOneAdapter;
import com.app.wzrjk.adapter.WallTwoAdapter;
import com.app.wzrjk.base.BaseAdapter;
import com.app.wzrjk.base.BaseFragment;
import com.app.wzrjk.databinding.FragmentWallBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import util.Callback;
import click.OnItemClick;
import http.DownloadTask;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;

public class WallFragment extends BaseFragment<FragmentWallBinding> {
    /**
     * Last parsed response level, reassigned twice per response as the code walks into the nested
     * object.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Rows shown in the grid: refresh replaces this list wholesale, while loadMore appends to it
     * in place before notifying the adapter.
     */
    private ArrayList<HashMap<String, Object>> items = new ArrayList<>();
    /**
     * Most recent page from loadMore; its size gives the range passed to notifyItemRangeInserted.
     */
    private ArrayList<HashMap<String, Object>> moreItems = new ArrayList<>();
    /**
     * Offset sent in the request URL, stepped by 30 per page and stepped back when a page fails.
     */
    private int pageOffset = 0;
    private String string;
    /**
     * True selects WallTwoAdapter in two columns with ItemClickListener; false selects
     * WallOneAdapter in three columns with OnItemClick.
     */
    private boolean is;

    /**
     * No-argument form for the framework to recreate the fragment; the fields are then restored
     * from arguments in onCreate.
     */
    public WallFragment() {
    }

    /**
     * Values go into the arguments bundle as well as the fields so they survive recreation through
     * the no-argument constructor.
     */
    public WallFragment(String string, boolean is) {
        this.string = string;
        this.is = is;
        Bundle args = new Bundle();
        args.putString("string", string);
        args.putBoolean("is", is);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when no arguments were set, so creating
        // this fragment with the no-argument constructor and no setArguments call fails here.
        string = requireArguments().getString("string");
        is = requireArguments().getBoolean("is");
    }

    // Decodes a hex-encoded, XOR-chained string.
    public static String stringDecrypt(String data, int seed) {
        try {
            // Two characters form one byte, the first giving the high four bits; with an odd
            // length the trailing character is dropped because the division rounds down.
            int length = data.length() / 2;
            char[] chars = data.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int charIndex = index * 2;
                int high = "".indexOf(chars[charIndex]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
            }
            // Every caller in this class passes 53, so the key is 53 ^ 5 = 48 (0x30).
            byte key = (byte) (seed ^ 5);
            byte value = (byte) (bytes[0] ^ 0x3e);
            bytes[0] = value;
            // Each output byte is the previous output XOR the input byte XOR the key; for input
            // bytes 0x10, 0x20 the first becomes 0x10 ^ 0x3e = 0x2e and the second 0x2e ^ 0x20 ^
            // 0x30 = 0x3e.
            for (int index = 1; index < length; index++) {
                value = (byte) (value ^ bytes[index] ^ key);
                bytes[index] = value;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private void refresh(FragmentWallBinding binding, RefreshLayout r) {
        // Reset first so a pull-to-refresh after paging starts again from the first page.
        pageOffset = 0;
        if (is) {
            DownloadTask request = new DownloadTask();
            // Three decoded segments wrap the stored string and the current offset.
            request.url = stringDecrypt("", 53) + string + stringDecrypt("", 53) + pageOffset + stringDecrypt("", 53);
            request.build().enqueue(new Callback(1) {
                @Override
                @SuppressLint("SimpleDateFormat")
                public void onSuccess(int responseCode, Object object) {
                    String response = (String) object;
                    try {
                        // The whole response is read as a map; the value under one key is turned
                        // back into JSON and read again with the type token, giving a typed nested
                        // map, and the list under a second key is read the same way.
                        map = new Gson().fromJson(response, new StringMapTypeF().getType());
                        map = new Gson().fromJson(new Gson().toJson(map.get(decryptKey(""))), new StringMapTypeF().getType());
                        items = new Gson().fromJson(new Gson().toJson(map.get(decryptKey(""))), new ListMapTypeG().getType());
                        // Animates the row changes that the adapter swap below causes.
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        BaseAdapter adapter = new WallTwoAdapter(items);
                        adapter.setOnItemClickListener(new ItemClickListener(1));
                        // Two columns for this layout; the else branch uses three.
                        binding.rv.setLayoutManager(new GridLayoutManager(context, 2));
                        binding.rv.setAdapter(adapter);
                        // Success is reported only after the new adapter is in place; a missing
                        // key makes a later map.get run on null, and that NullPointerException
                        // lands in the catch.
                        binding.srl.finishRefresh(true);
                    } catch (JsonParseException | NullPointerException e) {
                        e.printStackTrace();
                        binding.srl.finishRefresh(false);
                    }
                }

                // Decodes a hex-encoded, XOR-chained response key.
                public static String decryptKey(String data) {
                    try {
                        int length = data.length() / 2;
                        char[] chars = data.toCharArray();
                        byte[] bytes = new byte[length];
                        for (int index = 0; index < length; index++) {
                            int charIndex = index * 2;
                            int high = "".indexOf(chars[charIndex]) << 4;
                            bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
                        }
                        // Same chained scheme as stringDecrypt, but with a fixed key of 9 and
                        // first-byte mask 0x75 instead of a key built from a seed.
                        byte key = (byte) 9;
                        byte value = (byte) (bytes[0] ^ 0x75);
                        bytes[0] = value;
                        for (int index = 1; index < length; index++) {
                            value = (byte) (value ^ bytes[index] ^ key);
                            bytes[index] = value;
                        }
                        return new String(bytes, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    // On a failed request the current list and adapter stay as they were; only the
                    // refresh indicator stops.
                    binding.srl.finishRefresh(false);
                }
            });
        } else {
            DownloadTask request = new DownloadTask();
            // Same URL as the other branch; only the type tokens, adapter, column count and click
            // listener differ.
            request.url = stringDecrypt("", 53) + string + stringDecrypt("", 53) + pageOffset + stringDecrypt("", 53);
            request.build().enqueue(new Callback(1) {
                @Override
                @SuppressLint("SimpleDateFormat")
                public void onSuccess(int responseCode, Object object) {
                    String response = (String) object;
                    try {
                        map = new Gson().fromJson(response, new StringMapTypeJ().getType());
                        map = new Gson().fromJson(new Gson().toJson(map.get(decryptKey(""))), new StringMapTypeJ().getType());
                        items = new Gson().fromJson(new Gson().toJson(map.get(decryptKey(""))), new ListMapTypeH().getType());
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        BaseAdapter adapter = new WallOneAdapter(items);
                        adapter.setOnItemClickListener(new OnItemClick(0));
                        // Three columns for this layout.
                        binding.rv.setLayoutManager(new GridLayoutManager(context, 3));
                        binding.rv.setAdapter(adapter);
                        binding.srl.finishRefresh(true);
                    } catch (JsonParseException | NullPointerException e) {
                        e.printStackTrace();
                        binding.srl.finishRefresh(false);
                    }
                }

                // Decodes a hex-encoded, XOR-chained response key.
                public static String decryptKey(String data) {
                    try {
                        int length = data.length() / 2;
                        char[] chars = data.toCharArray();
                        byte[] bytes = new byte[length];
                        for (int index = 0; index < length; index++) {
                            int charIndex = index * 2;
                            int high = "".indexOf(chars[charIndex]) << 4;
                            bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
                        }
                        // Fixed key 45 and first-byte mask 0x5a for this callback's keys.
                        byte key = (byte) 45;
                        byte value = (byte) (bytes[0] ^ 0x5a);
                        bytes[0] = value;
                        for (int index = 1; index < length; index++) {
                            value = (byte) (value ^ bytes[index] ^ key);
                            bytes[index] = value;
                        }
                        return new String(bytes, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    binding.srl.finishRefresh(false);
                }
            });
        }
    }

    private void loadMore(FragmentWallBinding binding, RefreshLayout r) {
        if (is) {
            // The offset moves before the request so the URL asks for the next page; after one
            // refresh it goes from 0 to 30, and the failure paths bring it back to 0 so a retry
            // asks for the same page.
            pageOffset = pageOffset + 30;
            DownloadTask request = new DownloadTask();
            request.url = stringDecrypt("", 53) + string + stringDecrypt("", 53) + pageOffset + stringDecrypt("", 53);
            request.build().enqueue(new Callback(1) {
                @Override
                public void onSuccess(int responseCode, Object object) {
                    String response = (String) object;
                    // Load-more is marked finished before parsing, so a parse failure below only
                    // steps the offset back.
                    binding.srl.finishLoadMore(true);
                    try {
                        map = new Gson().fromJson(response, new StringMapTypeF().getType());
                        map = new Gson().fromJson(new Gson().toJson(map.get(decryptKey(""))), new StringMapTypeF().getType());
                        moreItems = new Gson().fromJson(new Gson().toJson(map.get(decryptKey(""))), new ListMapTypeG().getType());
                        // Append, then notify from the old end; with 30 rows already present and
                        // 30 new, size is 60 and rows 30 to 59 are reported inserted.
                        items.addAll(moreItems);
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        // With no adapter set yet, requireNonNull throws NullPointerException,
                        // which the catch below handles by stepping the offset back.
                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(items.size() - moreItems.size(), moreItems.size());
                    } catch (JsonParseException | NullPointerException e) {
                        e.printStackTrace();
                        pageOffset -= 30;
                    }
                }

                // Decodes a hex-encoded, XOR-chained response key.
                public static String decryptKey(String data) {
                    try {
                        int length = data.length() / 2;
                        char[] chars = data.toCharArray();
                        byte[] bytes = new byte[length];
                        for (int index = 0; index < length; index++) {
                            int charIndex = index * 2;
                            int high = "".indexOf(chars[charIndex]) << 4;
                            bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
                        }
                        // Fixed key 37 and first-byte mask 0x2a for this callback's keys.
                        byte key = (byte) 37;
                        byte value = (byte) (bytes[0] ^ 0x2a);
                        bytes[0] = value;
                        for (int index = 1; index < length; index++) {
                            value = (byte) (value ^ bytes[index] ^ key);
                            bytes[index] = value;
                        }
                        return new String(bytes, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    binding.srl.finishLoadMore(false);
                    // A failed request steps the offset back so the next load-more asks for the
                    // same page.
                    pageOffset -= 30;
                }
            });
        } else {
            // Same paging steps as the branch above, with the one-adapter types.
            pageOffset = pageOffset + 30;
            DownloadTask request = new DownloadTask();
            request.url = stringDecrypt("", 53) + string + stringDecrypt("", 53) + pageOffset + stringDecrypt("", 53);
            request.build().enqueue(new Callback(1) {
                @Override
                public void onSuccess(int responseCode, Object object) {
                    String response = (String) object;
                    binding.srl.finishLoadMore(true);
                    try {
                        map = new Gson().fromJson(response, new StringMapTypeJ().getType());
                        map = new Gson().fromJson(new Gson().toJson(map.get(decryptKey(""))), new StringMapTypeJ().getType());
                        moreItems = new Gson().fromJson(new Gson().toJson(map.get(decryptKey(""))), new ListMapTypeH().getType());
                        items.addAll(moreItems);
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(items.size() - moreItems.size(), moreItems.size());
                    } catch (JsonParseException | NullPointerException e) {
                        e.printStackTrace();
                        pageOffset -= 30;
                    }
                }

                // Decodes a hex-encoded, XOR-chained response key.
                public static String decryptKey(String data) {
                    try {
                        int length = data.length() / 2;
                        char[] chars = data.toCharArray();
                        byte[] bytes = new byte[length];
                        for (int index = 0; index < length; index++) {
                            int charIndex = index * 2;
                            int high = "".indexOf(chars[charIndex]) << 4;
                            bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
                        }
                        // Fixed key 117 and first-byte mask 0x0c for this callback's keys.
                        byte key = (byte) 117;
                        byte value = (byte) (bytes[0] ^ 0xc);
                        bytes[0] = value;
                        for (int index = 1; index < length; index++) {
                            value = (byte) (value ^ bytes[index] ^ key);
                            bytes[index] = value;
                        }
                        return new String(bytes, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    binding.srl.finishLoadMore(false);
                    pageOffset -= 30;
                }
            });
        }
    }

    @Override
    public void lazyLoad() {
        // autoRefresh fires the refresh listener registered in onInitView, so the first page
        // arrives through refresh.
        binding.srl.autoRefresh();
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentWallBinding binding, FragmentActivity activity) {
        // A cache of 9999 keeps nearly every scrolled-off item view bound instead of handing it
        // back for reuse.
        binding.rv.setItemViewCacheSize(9999);
        // Both listeners capture this binding, so refresh and loadMore run only when the swipe
        // layout triggers them.
        binding.srl.setOnRefreshListener(r -> refresh(binding, r));
        binding.srl.setOnLoadMoreListener(r -> loadMore(binding, r));
    }
}
