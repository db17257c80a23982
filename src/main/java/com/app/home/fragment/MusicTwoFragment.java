/*
 * Shows a keyword search result list from a paged HTTP endpoint and keeps playback state for it.
 * lazyLoad triggers the pull-to-refresh listener, which calls onRefresh: it fetches page 1 and
 * CallbackHandler parses the JSON with Gson into a list of maps and builds a new MusicTwoAdapter.
 * onLoadMore fetches the next page, appends it to that list and notifies the adapter of the
 * inserted range. A MediaPlayer, a Slider and a once-per-second Runnable are held per view and
 * handed out through static accessors. Item clicks go to an AdapterItemClickListener built with
 * this fragment.
 */
package com.app.home.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.wzrjk.adapter.MusicTwoAdapter;
import com.app.wzrjk.base.BaseAdapter;
import com.app.wzrjk.base.BaseFragment;
import com.app.wzrjk.databinding.FragmentMusicTwoBinding;
import com.google.android.material.slider.Slider;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import http.HttpRequest;
import listener.AdapterItemClickListener;

public class MusicTwoFragment extends BaseFragment<FragmentMusicTwoBinding> {
    /**
     * Created in onInitView and released in onDestroyView, so it is valid only between those two
     * calls.
     */
    MediaPlayer mediaPlayer;
    /**
     * Never assigned inside this class except through setSeekBar; the runnable reads it whenever
     * the player is playing.
     */
    Slider seekBar;
    /**
     * Rows currently listed: a refresh replaces the whole list with a new instance, and load more
     * appends to it.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Holds only the last page parsed by load more, used to compute the inserted range.
     */
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    /**
     * One-based page index: refresh resets it to 1, load more raises it before requesting and
     * lowers it again when that page fails, so the same page is asked for next time.
     */
    private int page = 1;
    /**
     * The runnable writes the slider only while this is true.
     */
    private boolean seeking = true;
    /**
     * Bound to the looper of the thread that constructs the fragment, so the runnable runs on that
     * thread.
     */
    private Handler handler = new Handler(Looper.myLooper());
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer.isPlaying()) {
                int currentPosition = mediaPlayer.getCurrentPosition();
                if (seeking) {
                    seekBar.setValue(currentPosition);

                }
            }
            // Reposts even when nothing is playing, so polling keeps going until removeCallbacks
            // in onDestroyView.
            handler.postDelayed(this, 1000);
        }
    };
    private String keyword;

    /**
     * The milliseconds are treated as an offset from the epoch and formatted in the default time
     * zone with the pattern returned by stringDecrypt.
     */
    private String formatTime(int milliseconds) {
        Date date = new Date(milliseconds);
        SimpleDateFormat sdf = new SimpleDateFormat(stringDecrypt("", 89));
        return sdf.format(date);
    }

    /**
     * Handles the page-1 response of onRefresh and ends the refresh indicator on every path.
     */
    private class CallbackHandler extends util.Callback {
        private final FragmentMusicTwoBinding binding;

        public CallbackHandler(FragmentMusicTwoBinding binding) {
            super(1);
            this.binding = binding;
        }

        @Override
        public void onSuccess(int requestCode, Object result) {
            String response = (String) result;
            try {
                Gson jsonParser = new Gson();
                // ListMapTypeE supplies the Gson target type, giving a list of string-keyed maps.
                listmap = jsonParser.fromJson(response, new ListMapTypeE().getType());
                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                // A new adapter each refresh, so rows from earlier pages are dropped.
                BaseAdapter adapter = new MusicTwoAdapter(listmap);
                adapter.setOnItemClickListener(new AdapterItemClickListener(4, MusicTwoFragment.this));

                binding.rv.setAdapter(adapter);
                binding.getRoot().finishRefresh(true);
            } catch (JsonParseException | NullPointerException e) {
                e.printStackTrace();
                binding.getRoot().finishRefresh(false);
            }
        }

        @Override
        public void onFailure(Exception e) {
            binding.getRoot().finishRefresh(false);
        }
    }

    /**
     * Android re-creates fragments through this no-arg constructor; onCreate then restores keyword
     * from the arguments.
     */
    public MusicTwoFragment() {
    }

    /**
     * Saves the keyword in the arguments so it survives re-creation.
     */
    public MusicTwoFragment(String keyword) {
        this.keyword = keyword;
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when no arguments were set, so an instance made only with the
        // no-arg constructor fails here.
        keyword = requireArguments().getString("keyword");
    }

    public static MediaPlayer getMediaPlayer(MusicTwoFragment fragment) {
        return fragment.mediaPlayer;
    }

    public static Slider getSeekBar(MusicTwoFragment fragment) {
        return fragment.seekBar;
    }

    public static void setSeekBar(MusicTwoFragment fragment, Slider seekBar) {
        fragment.seekBar = seekBar;
    }

    public static Handler getHandler(MusicTwoFragment fragment) {
        return fragment.handler;
    }

    public static Runnable getRunnable(MusicTwoFragment fragment) {
        return fragment.runnable;
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicTwoBinding binding, FragmentActivity requireActivity) {
        // A large cache keeps item views bound; load more later sets it to the list size.
        binding.rv.setItemViewCacheSize(9999);
        mediaPlayer = new MediaPlayer();
        binding.srl.setOnRefreshListener(refreshLayout -> onRefresh(binding, refreshLayout));
        binding.srl.setOnLoadMoreListener(refreshLayout -> onLoadMore(binding, refreshLayout));

    }

    // onInitView makes a player for each view: release it with the view, and stop its progress updates
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacks(runnable);
        mediaPlayer.release();
    }

    @Override
    public void lazyLoad() {
        // autoRefresh shows the indicator and fires the refresh listener, so the first load goes
        // through onRefresh.
        binding.srl.autoRefresh();
    }

    /**
     * Sends four parameters, the second being the page and the last the keyword; the call is
     * asynchronous and its result reaches CallbackHandler.
     */
    private void onRefresh(FragmentMusicTwoBinding binding, RefreshLayout refreshLayout) {

        page = 1;
        HttpRequest request = new HttpRequest();
        request.url = stringDecrypt("", 89);
        request.add(stringDecrypt("", 89), stringDecrypt("", 89));
        request.add(stringDecrypt("", 89), String.valueOf(page));
        request.add(stringDecrypt("", 89), stringDecrypt("", 89));
        request.add(stringDecrypt("", 89), keyword);
        request.build().enqueue(new CallbackHandler(binding));
    }

    private void onLoadMore(FragmentMusicTwoBinding binding, RefreshLayout refreshLayout) {
        // Raised before the request, so with page 1 shown this asks for page 2.
        page += 1;
        HttpRequest request = new HttpRequest();
        request.url = stringDecrypt("", 89);
        request.add(stringDecrypt("", 89), stringDecrypt("", 89));
        request.add(stringDecrypt("", 89), String.valueOf(page));
        request.add(stringDecrypt("", 89), stringDecrypt("", 89));
        request.add(stringDecrypt("", 89), keyword);
        request.build().enqueue(new util.Callback(1) {

            @Override
            public void onSuccess(int requestCode, Object result) {
                String response = (String) result;
                // Marks load more as succeeded before parsing, so a parse failure still ends the
                // indicator as success while the page is rolled back.
                binding.getRoot().finishLoadMore(true);
                try {
                    Gson jsonParser = new Gson();
                    morelistmap = jsonParser.fromJson(response, new ListMapTypeE().getType());
                    listmap.addAll(morelistmap);
                    binding.rv.setItemViewCacheSize(listmap.size());
                    // The range starts at the old size: with 20 rows and 10 new, listmap holds 30
                    // and 10 rows are reported from index 20; a missing adapter throws here and is
                    // caught, rolling the page back.
                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());

                } catch (JsonParseException | NullPointerException e) {
                    e.printStackTrace();
                    page -= 1;
                }
            }

            @Override
            public void onFailure(Exception e) {
                binding.getRoot().finishLoadMore(false);
                page -= 1;
            }
        });
    }

    // Decodes a hex-encoded string that was obfuscated with a rolling XOR.
    public static String stringDecrypt(String data, int key) {
        try {
            int len = data.length() / 2;
            char[] chars = data.toCharArray();
            byte[] byteArray = new byte[len];
            for (int i = 0; i < len; i++) {
                byteArray[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
            }
            byte dataen = (byte) (byteArray[0] ^ 0x52);
            byteArray[0] = dataen;
            byte keyByten = (byte) (0x12 ^ key);
            for (int j = 1; j < len; j++) {
                dataen = (byte) (dataen ^ byteArray[j] ^ keyByten);
                byteArray[j] = (byte) (dataen);
            }
            return new String(byteArray, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


}
