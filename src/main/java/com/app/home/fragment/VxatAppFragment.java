/*
 * Shows a paged list. Pull-to-refresh fetches page 1 of a text listing from a URL built around the
 * fragment's url argument. It splits the response into entries, turns each entry into a map of
 * display fields and installs a fresh VxatAppAdapter. Pull-to-load-more fetches the next page and
 * appends its entries to the same list. Both paths share the page counter and listmap: refresh
 * resets page to 1 and rebuilds listmap, while load-more increments page first and rolls it back
 * on failure.
 */
package com.app.home.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.wzrjk.adapter.VxatAppAdapter;
import com.app.wzrjk.base.BaseAdapter;
import com.app.wzrjk.base.BaseFragment;
import com.app.wzrjk.databinding.FragmentVxatAppBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import http.DownloadTask;
import com.google.gson.JsonParseException;
import util.Callback;
import utils.CardUtils;

public class VxatAppFragment extends BaseFragment<FragmentVxatAppBinding> {
    private String url;

    public VxatAppFragment() {
    }

    /**
     * The url goes into the arguments bundle as well as the field, so it survives the framework
     * recreating the fragment through the empty constructor; onCreate then reloads the field from
     * that bundle.
     */
    public VxatAppFragment(String url) {
        this.url = url;
        Bundle args = new Bundle();
        args.putString("url", url);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when the fragment was built with the empty
        // constructor and no arguments were set.
        url = requireArguments().getString("url");
    }

    /**
     * Backing list handed to the adapter. Refresh clears and refills it, and load-more appends to
     * it, so both always work on this one instance.
     */
    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    /**
     * Page index, starting at 1; refreshData resets it and loadMoreData moves it forward.
     */
    private int page = 1;

    private void refreshData(FragmentVxatAppBinding binding, RefreshLayout refreshLayout) {
        page = 1;
        DownloadTask downloadTask = new DownloadTask();
        // The request URL is a decoded prefix, then the url argument, then a decoded separator,
        // then the page number, so a refresh always ends in 1.
        downloadTask.url = stringDecrypt("", 4)+url+stringDecrypt("", 4)+page;
        downloadTask.request().enqueue(new Callback(1) {
            @Override
            @SuppressLint("SimpleDateFormat")
            public void onSuccess(int statusCode, Object body) {
                String w = (String) body;
                // The refresh indicator is stopped before parsing, so it ends even when parsing
                // throws.
                binding.srl.finishRefresh(true);
                try {
                    listmap.clear();
                    w = CardUtils.replace(w, decode(""), decode(""));
                    w = CardUtils.replace(w, decode(""), "");
                    // After the two cleanup replacements, each piece of the split is one entry;
                    // each entry map gets four fields, the last joining two replacements of the
                    // entry with a decoded separator.
                    String[] appList = w.split(decode(""));
                    // The adapter is replaced only when the split yields pieces; otherwise the
                    // previous adapter stays on the list.
                    if (appList.length != 0) {
                        HashMap<String, Object> map;
                        for (String s : appList) {
                            map = new HashMap<>();
                            map.put(decode(""), CardUtils.replace(s, decode(""), decode("")));
                            map.put(decode(""), CardUtils.replace(s, decode(""), decode("")));
                            map.put(decode(""), CardUtils.replace(s, decode(""), decode("")));
                            map.put(decode(""), CardUtils.replace(s, decode(""), decode("")) + decode("") + CardUtils.replace(s, decode(""), decode("")));
                            listmap.add(map);
                        }
                        // Animates the list's layout change caused by swapping in the new adapter.
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        // A new adapter is created on each refresh, and later load-more
                        // notifications go to whichever adapter rv currently holds.
                        BaseAdapter adapter = new VxatAppAdapter(listmap);
                        adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.AppItemClickListener(2));
                        binding.rv.setAdapter(adapter);
                    }
                } catch (JsonParseException | NullPointerException | StringIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }

            // Decodes a hex-encoded, XOR-chained string.
            private String decode(String s) {
                // Each pair of characters becomes one byte, the first character's lookup index as
                // the high nibble and the second's as the low nibble, and an odd last character is
                // ignored. The first byte is XORed with 0x45, and each later byte with the
                // previous output byte and key 12. Any exception is logged and yields an empty
                // result.
                try {
                    int length = s.length() / 2;
                    char[] chars = s.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int i = 0; i < length; i++) {
                        int pos = i * 2;
                        int high = "".indexOf(chars[pos]) << 4;
                        bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
                    }
                    byte key = (byte) 12;
                    byte last = (byte) (bytes[0] ^ 0x45);
                    bytes[0] = last;
                    for (int i = 1; i < length; i++) {
                        last = (byte) (last ^ bytes[i] ^ key);
                        bytes[i] = last;
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public void onFailure(Exception e) {
                // A failed refresh leaves listmap and the adapter unchanged.
                binding.srl.finishRefresh(false);
            }
        });
    }

    /**
     * Holds only the page just loaded; it is cleared on each success before being appended to
     * listmap.
     */
    private final ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();

    private void loadMoreData(FragmentVxatAppBinding binding, RefreshLayout refreshLayout) {
        // Incremented before the request so the URL carries the next page; onFailure and the catch
        // block decrement it, so the same page is requested again on the next pull.
        page++;
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.url = stringDecrypt("", 4)+url+stringDecrypt("", 4)+page;
        downloadTask.request().enqueue(new Callback(1) {
            @Override
            @SuppressLint("SimpleDateFormat")
            public void onSuccess(int statusCode, Object body) {
                String w = (String) body;
                binding.srl.finishLoadMore(true);
                try {
                    morelistmap.clear();
                    w = CardUtils.replace(w, decode(""), decode(""));
                    w = CardUtils.replace(w, decode(""), "");
                    String[] appList = w.split(decode(""));
                    if (appList.length != 0) {
                        for (String s : appList) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put(decode(""), CardUtils.replace(s, decode(""), decode("")));
                            map.put(decode(""), CardUtils.replace(s, decode(""), decode("")));
                            map.put(decode(""), CardUtils.replace(s, decode(""), decode("")));
                            map.put(decode(""), CardUtils.replace(s, decode(""), decode("")) + decode("") + CardUtils.replace(s, decode(""), decode("")));
                            morelistmap.add(map);
                        }
                        listmap.addAll(morelistmap);
                        // Raises the cache size to the full list length so rows already built are
                        // not recycled.
                        binding.rv.setItemViewCacheSize(listmap.size());
                        // The inserted range starts at the old size: with 20 rows and 10 new ones,
                        // the start is 30 - 10 = 20 and the count is 10. requireNonNull throws if
                        // no refresh has set an adapter yet, and the NullPointerException catch
                        // then rolls page back.
                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                    }
                } catch (JsonParseException | NullPointerException e) {
                    e.printStackTrace();
                    page--;
                }
            }

            // Decodes a hex-encoded, XOR-chained string.
            private String decode(String s) {
                try {
                    int length = s.length() / 2;
                    char[] chars = s.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int i = 0; i < length; i++) {
                        int pos = i * 2;
                        int high = "".indexOf(chars[pos]) << 4;
                        bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
                    }
                    // Same scheme as the refresh callback's decoder but with key 93 and first-byte
                    // mask 0x79, so an input gives different output in each decoder.
                    byte key = (byte) 93;
                    byte last = (byte) (bytes[0] ^ 0x79);
                    bytes[0] = last;
                    for (int i = 1; i < length; i++) {
                        last = (byte) (last ^ bytes[i] ^ key);
                        bytes[i] = last;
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
                page--;
            }
        });
    }

    // Decodes a hex-encoded, XOR-chained string using the given key.
    public static String stringDecrypt(String s, int key) {
        try {
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // The chaining mask comes from the caller's key: key 4 gives 4 ^ 0x2b = 0x2f. The
            // first byte uses a fixed 0x26. Both loaders call this with key 4 to build the URL
            // parts.
            byte mask = (byte) (key ^ 0x2b);
            byte last = (byte) (bytes[0] ^ 0x26);
            bytes[0] = last;
            for (int i = 1; i < length; i++) {
                last = (byte) (last ^ bytes[i] ^ mask);
                bytes[i] = last;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void lazyLoad() {
        // autoRefresh fires the refresh listener set in onInitView, so the first load goes through
        // refreshData.
        binding.srl.autoRefresh();
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentVxatAppBinding binding, FragmentActivity context) {
        // A very large view cache keeps built rows from being recycled.
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(refreshLayout -> refreshData(binding, refreshLayout));
        binding.srl.setOnLoadMoreListener(refreshLayout -> loadMoreData(binding, refreshLayout));
    }
}
