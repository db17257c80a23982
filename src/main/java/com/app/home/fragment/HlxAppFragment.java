/*
 * Shows a pull-to-refresh, pageable list fetched over HTTP inside a view-binding fragment. A
 * refresh resets the offset, requests the first page and installs a new adapter over the parsed
 * list. Load-more advances the offset by 20, requests the next page, appends it to the same list
 * and announces only the inserted range. Both paths parse the response as a map, take the entry
 * under a key rebuilt at runtime by a getKey helper, and parse that entry again as a list of maps.
 * URL parts and a date pattern come from stringDecrypt, and static accessors expose the private
 * state to other classes.
 */
package com.app.home.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.wzrjk.adapter.HlxAppAdapter;
import com.app.wzrjk.base.BaseAdapter;
import com.app.wzrjk.base.BaseFragment;
import com.app.wzrjk.databinding.FragmentMusicTwoBinding;
import com.google.android.material.slider.Slider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import util.Callback;
import http.DownloadTask;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;

public class HlxAppFragment extends BaseFragment<FragmentMusicTwoBinding> {
    /**
     * Rows currently shown; refresh replaces it, and loadMore appends to it and then notifies the
     * current adapter of the inserted range.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Last page parsed by loadMore; its size is the count of rows just inserted.
     */
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    /**
     * Suffix appended to every request URL; kept in the arguments bundle so it survives fragment
     * recreation.
     */
    private String string;
    /**
     * Offset of the last requested page, in steps of 20; 0 after a refresh.
     */
    private int pageOffset = 0;
    private MediaPlayer mediaPlayer;
    private Slider seekBar;
    /**
     * When false, the periodic task leaves the slider where it is.
     */
    private boolean seekEnabled = true;
    private Handler handler = new Handler(Looper.myLooper());
    /**
     * Polls the player and copies its position into the slider; it reposts itself after each run,
     * so it keeps going until its callbacks are removed from the handler.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer.isPlaying()) {
                long d = mediaPlayer.getCurrentPosition();
                if (seekEnabled) {
                    seekBar.setValue((int) d);
                }
            }
            // Reposted even while playback is paused, so the slider starts moving again on resume
            // without restarting the loop.
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * No-argument constructor lets the framework recreate the fragment; the value is then restored
     * from arguments in onCreate.
     */
    public HlxAppFragment() {
    }

    public HlxAppFragment(String string) {
        this.string = string;
        // Stored in arguments as well as the field, since the framework restores arguments but not
        // fields after recreation.
        Bundle args = new Bundle();
        args.putString("string", string);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        string = requireArguments().getString("string");
    }

    @Override
    public void lazyLoad() {
        // Starts the refresh animation and fires the refresh listener, so the first load goes
        // through refresh.
        binding.srl.autoRefresh();
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicTwoBinding binding, FragmentActivity context) {
        // A large cache keeps built rows instead of rebinding them; loadMore later sets it to the
        // list size.
        binding.rv.setItemViewCacheSize(9999);
        mediaPlayer = new MediaPlayer();
        binding.srl.setOnRefreshListener(refreshLayout ->
                refresh(binding, refreshLayout));
        binding.srl.setOnLoadMoreListener(refreshLayout ->
                loadMore(binding, refreshLayout));
    }

    private void refresh(FragmentMusicTwoBinding binding,
                         RefreshLayout refresh) {
        // Reset first so the next loadMore starts again from offset 20.
        pageOffset = 0;
        DownloadTask task = new DownloadTask();
        task.url = stringDecrypt("", 0b1010100) + string;
        task.getRequest().execute(new Callback(1) {
            @Override
            public void onSuccess(int index, Object finalResult) {
                String result = (String) finalResult;
                try {
                    // A null body makes hashMap null, so get throws NullPointerException; a
                    // malformed body throws JsonParseException; both are caught below and end the
                    // refresh as failed.
                    HashMap hashMap = new Gson().
                            fromJson(result, new StringMapTypeA().getType());
                    String json1 = new Gson().toJson(hashMap.get(getKey()));
                    listmap = new Gson().fromJson(json1, new ListMapTypeC().getType());
                    // Started before setAdapter so swapping in the whole new list is animated.
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    BaseAdapter adapter = new HlxAppAdapter(listmap);
                    adapter.setOnItemClickListener(new androidx.recyclerview.widget.ufeddu628u640u642_2(0));
                    binding.rv.setAdapter(adapter);
                    binding.getRoot().finishRefresh(true);
                } catch (JsonParseException | NullPointerException e) {
                    e.printStackTrace();
                    binding.getRoot().finishRefresh(false);
                }
            }

            /**
             * 键
             *
             * @return {@link String}
             */
            public static String getKey() {
                // Rebuilds an 8-byte key from hex: each pair of characters becomes one byte, the
                // first byte is XORed with a constant, and each later byte with the previous
                // output byte and a second constant, so every output byte depends on all earlier
                // ones.
                try {
                    String hexString = new String("".toCharArray());
                    byte[] bytes = new byte[8];
                    for (int i = 0; i < bytes.length; ++i) {
                        bytes[i] = (byte) ((("".indexOf(hexString.charAt(i * 2)) << 4) |
                                "".indexOf(hexString.charAt(i * 2 + 1))));
                    }
                    byte k = (byte) (bytes[0] ^ 0b1100010);
                    bytes[0] = k;
                    for (int i = 0x1; i < bytes.length; ++i) {
                        k = (byte) (k ^ bytes[i] ^ 0b1101010);
                        bytes[i] = k;
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Any decoding failure is logged and this value returned instead of throwing.
                return "";
            }

            @Override
            public void onFailure(Exception error) {
                binding.getRoot().finishRefresh(false);
            }
        });
    }

    private void loadMore(FragmentMusicTwoBinding binding,
                          RefreshLayout refresh) {
        // Advanced before the request so the URL carries the new offset; after a refresh the first
        // load-more asks for offset 20, the second for 40.
        pageOffset += 20;
        DownloadTask task = new DownloadTask();
        task.url = stringDecrypt("", 0b1010100) +
                pageOffset + stringDecrypt("", 0b1010100) + string;
        task.getRequest().execute(new Callback(1) {
            @Override
            public void onSuccess(int index, Object finalResult) {
                String result = (String) finalResult;
                // The load-more indicator is closed as successful before parsing; a parse failure
                // below only rolls the offset back.
                binding.getRoot().finishLoadMore(true);
                try {
                    HashMap hashMap = new Gson().
                            fromJson(result, new StringMapTypeL().getType());
                    String json1 = new Gson().toJson(hashMap.get(getKey()));
                    morelistmap = new Gson().fromJson(json1, new ListMapTypeF().getType());
                    listmap.addAll(morelistmap);
                    binding.rv.setItemViewCacheSize(listmap.size());
                    // The insert range starts at the old size: with 20 rows and 20 new ones, size
                    // becomes 40, so the range starts at 40 - 20 = 20 with count 20.
                    Objects.requireNonNull(binding.rv.getAdapter()).
                            notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                } catch (JsonParseException | NullPointerException e) {
                    e.printStackTrace();
                    // Undo the advance so the next load-more requests the same page again.
                    pageOffset -= 20;
                }
            }

            /**
             * 键
             *
             * @return {@link String}
             */
            public static String getKey() {
                try {
                    String hexString = new String("".toCharArray());
                    byte[] bytes = new byte[8];
                    for (int i = 0; i < bytes.length; ++i) {
                        bytes[i] = (byte) ((("".indexOf(hexString.charAt(i * 2)) << 4) |
                                "".indexOf(hexString.charAt(i * 2 + 1))));
                    }
                    // Same scheme as the refresh key, but with different XOR constants.
                    byte k = (byte) (bytes[0] ^ 0b110000);
                    bytes[0] = k;
                    for (int i = 0x1; i < bytes.length; ++i) {
                        k = (byte) (k ^ bytes[i] ^ 0b1011111);
                        bytes[i] = k;
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onFailure(Exception error) {
                binding.getRoot().finishLoadMore(false);
                // Undo the advance so a retry asks for the same offset.
                pageOffset -= 20;
            }
        });
    }

    private String formatTime(int milliseconds) {
        // The millisecond count is read as an instant after the epoch and formatted in the default
        // time zone, so clock-like fields shift with that zone.
        Date date = new Date(milliseconds);
        return new SimpleDateFormat(stringDecrypt("", 0b1010100)).format(date);
    }

    /**
     * 字符串解密：十六进制解码后逐字节异或还原
     *
     * @param s    十六进制密文
     * @param base 密钥
     * @return {@link String}
     */
    public static String stringDecrypt(String s, int base) {
        try {
            String hexString = new String(s.toCharArray());
            // Two hex characters per byte; an odd trailing character is ignored.
            byte[] bytes = new byte[hexString.length() / 2];
            for (int i = 0; i < bytes.length; ++i) {
                bytes[i] = (byte) ((("".indexOf(hexString.charAt(i * 2)) << 4) |
                        "".indexOf(hexString.charAt(i * 2 + 1))));
            }
            byte k = (byte) (bytes[0] ^ 0b10100);
            bytes[0] = k;
            for (int i = 0x1; i < bytes.length; ++i) {
                // Each output byte is the previous output byte XOR the input byte XOR base XOR a
                // constant, so decoding must run front to back.
                k = (byte) (k ^ bytes[i] ^ base ^ 0b110010);
                bytes[i] = k;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned on any failure, including input too short to give a first byte.
        return "";
    }

    /**
     * Static bridges let code outside the class reach private members; each forwards to the given
     * instance.
     */
    public static void loadMore(HlxAppFragment hlxAppFragment, FragmentMusicTwoBinding binding, RefreshLayout refresh) {
        hlxAppFragment.loadMore(binding, refresh);
    }

    public static ArrayList getListmap(HlxAppFragment fragment) {
        return fragment.listmap;
    }

    public static Handler getHandler(HlxAppFragment fragment) {
        return fragment.handler;
    }

    public static void refresh(HlxAppFragment fragment, FragmentMusicTwoBinding binding, SmartRefreshLayout it) {
        fragment.refresh(binding, it);
    }

    public static void setListmap(HlxAppFragment fragment, ArrayList arrayList) {
        // Replaces the list reference without touching the adapter or notifying it.
        fragment.listmap = arrayList;
    }

    public static boolean isSeekEnabled(HlxAppFragment fragment) {
        return fragment.seekEnabled;
    }

    public static MediaPlayer getMediaPlayer(HlxAppFragment fragment) {
        return fragment.mediaPlayer;
    }

    public static ArrayList getMorelistmap(HlxAppFragment fragment) {
        return fragment.morelistmap;
    }

    public static void setMorelistmap(HlxAppFragment fragment, ArrayList arrayList) {
        fragment.morelistmap = arrayList;
    }

    public static Slider getSeekBar(HlxAppFragment fragment) {
        return fragment.seekBar;
    }
}
