/*
 * Shows a four-column grid of stickers for the search text, fetched one page at a time through the
 * pull-to-refresh layout. onInitView wires the layout's refresh and load-more listeners, and
 * lazyLoad starts the first load by triggering a refresh. refresh sets page to 1 and replaces both
 * items and the adapter. loadMore increments page, appends the parsed rows to the same items list
 * and tells the existing adapter about the inserted range. Both paths share the page counter and
 * the items list, so loadMore depends on refresh having set an adapter first.
 */
package com.app.home.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.wzrjk.adapter.StickerAdapter;
import com.app.wzrjk.base.BaseAdapter;
import com.app.wzrjk.base.BaseFragment;
import com.app.wzrjk.databinding.FragmentWallBinding;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import http.DownloadTask;
import util.Callback;
import utils.CardUtils;

/** The wallpaper search's sticker tab: a grid of the stickers found for the text, page by page. */
public class StickerFragment extends BaseFragment<FragmentWallBinding> {
    /**
     * Holds the whole parsed reply of the last request; only its list entry is used after each
     * parse.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Holds the rows the adapter shows. refresh replaces this list and the adapter, while loadMore
     * appends to this same list so the adapter set by refresh sees the new rows.
     */
    private ArrayList<HashMap<String, Object>> items = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> moreItems = new ArrayList<>();
    /**
     * The page last requested. It is rolled back on a failed load-more so the next try asks for
     * the same page again.
     */
    private int page = 1;
    private String string;

    /**
     * Lets the framework recreate the fragment; string is then restored from the arguments in
     * onCreate.
     */
    public StickerFragment() {
    }

    /**
     * Stores the text in the arguments as well, so it survives recreation through the no-argument
     * constructor.
     */
    public StickerFragment(String string) {
        this.string = string;
        Bundle args = new Bundle();
        args.putString("string", string);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the text back from the arguments; requireArguments throws if no arguments were
        // ever set.
        string = requireArguments().getString("string");
    }

    private void refresh(FragmentWallBinding binding, RefreshLayout r) {
        page = 1;
        DownloadTask request = new DownloadTask();
        // A refresh always asks for page 1 of the search text.
        request.url = CardUtils.decode("") + string + CardUtils.decode("") + page;
        request.build().enqueue(new Callback(1) {
            @Override
            public void onSuccess(int responseCode, Object object) {
                String response = (String) object;
                try {
                    // Parses the reply twice: first as a map, then the map's list entry is turned
                    // back into JSON and parsed as a list so each row comes out as a HashMap.
                    map = new Gson().fromJson(response, new StringMapTypeK().getType());
                    items = new Gson().fromJson(new Gson().toJson(map.get(CardUtils.decode(""))), new ListMapTypeI().getType());
                    // Animates the grid's change when the new adapter replaces the old rows.
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    BaseAdapter adapter = new StickerAdapter(items);
                    // Makes a new adapter and a new four-column layout on every refresh, so the
                    // grid restarts from the first page's rows.
                    binding.rv.setLayoutManager(new GridLayoutManager(context, 4));
                    binding.rv.setAdapter(adapter);
                    binding.srl.finishRefresh(true);
                } catch (JsonParseException | NullPointerException e) {
                    e.printStackTrace();
                    binding.srl.finishRefresh(false);
                }
            }

            @Override
            public void onFailure(Exception e) {
                binding.srl.finishRefresh(false);
            }
        });
    }

    private void loadMore(FragmentWallBinding binding, RefreshLayout r) {
        // Increments before the request so it asks for the next page; both failure paths below
        // undo this.
        page++;
        DownloadTask request = new DownloadTask();
        request.url = CardUtils.decode("") + string + CardUtils.decode("") + page;
        request.build().enqueue(new Callback(1) {
            @Override
            public void onSuccess(int responseCode, Object object) {
                String response = (String) object;
                // Closes the load-more indicator as successful as soon as any reply arrives, even
                // one that later fails to parse.
                binding.srl.finishLoadMore(true);
                try {
                    map = new Gson().fromJson(response, new StringMapTypeK().getType());
                    moreItems = new Gson().fromJson(new Gson().toJson(map.get(CardUtils.decode(""))), new ListMapTypeI().getType());
                    items.addAll(moreItems);
                    // Example: 20 rows plus 8 more give items.size() 28, so the insert starts at
                    // 28 - 8 = 20 and covers 8 rows. requireNonNull throws if no refresh has set
                    // an adapter yet; the catch below handles that and rolls the page back.
                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(items.size() - moreItems.size(), moreItems.size());
                } catch (JsonParseException | NullPointerException e) {
                    e.printStackTrace();
                    // A bad reply rolls the page back so the next load-more asks for the same
                    // page.
                    page--;
                }
            }

            @Override
            public void onFailure(Exception e) {
                binding.srl.finishLoadMore(false);
                page--;
            }
        });
    }

    @Override
    public void lazyLoad() {
        // Triggers the refresh listener set in onInitView, so the first page loads when the tab is
        // first shown.
        binding.srl.autoRefresh();
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentWallBinding binding, FragmentActivity activity) {
        // A very large view cache keeps the grid's item views instead of rebinding them when the
        // user scrolls back.
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(r -> refresh(binding, r));
        binding.srl.setOnLoadMoreListener(r -> loadMore(binding, r));
    }
}
