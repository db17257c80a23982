/*
 * Shows a paged list fetched as JSON over HTTP in a RecyclerView inside a pull-to-refresh layout.
 * A refresh resets the paging offset to 0, downloads the first page, takes the list stored under
 * one key of the top-level JSON object and installs a new adapter over it. A load-more advances
 * the offset by 20, downloads the next page and appends its rows to the same list, so the existing
 * adapter only needs an insert notice. The offset is state shared by both paths and is stepped
 * back whenever a load-more fails. Static bridge methods let the listener lambdas and other
 * classes reach the private fields and methods.
 */
package com.app.home.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.app.wzrjk.adapter.HlxSqAppAdapter;
import com.app.wzrjk.base.BaseAdapter;
import com.app.wzrjk.base.BaseFragment;
import com.app.wzrjk.databinding.FragmentMusicTwoBinding;
import com.google.android.material.slider.Slider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import util.Callback;
import http.DownloadTask;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;
import listener.ItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class HlxSqAppFragment extends BaseFragment<FragmentMusicTwoBinding> {
    /**
     * Refresh replaces this reference with a freshly parsed list and hands it to a new adapter;
     * load-more appends to it in place and then only notifies the adapter of the inserted range.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Holds the last page fetched by load-more; its size sets the start and length of the range
     * reported as inserted.
     */
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    /**
     * Query value appended to every request URL; set by the one-argument constructor and read back
     * from the arguments in onCreate, so it is still there when the fragment is rebuilt through
     * the no-argument constructor.
     */
    private String string;
    // 加载分页
    private int offset = 0;
    // 播放器
    private MediaPlayer mediaPlayer;
    // 滚动器
    private Slider seekBar;

    // 是否同步
    private boolean seekSync = true;
    //用于延迟执行代码
    private Handler handler = new Handler(Looper.myLooper());
    /**
     * Copies the player's position into the slider while playing; it reposts itself on every run,
     * so once posted it keeps ticking through pauses until it is removed from handler.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //如果当前的音乐是正在播放的
            if (mediaPlayer.isPlaying()) {
                //获取当前播放的时间
                long currentTime = mediaPlayer.getCurrentPosition();
                // With seekSync false the position is still read but the slider value is not
                // overwritten.
                if (seekSync) {
                    //设置进度条位置
                    seekBar.setValue((int) currentTime);
                }
            }
            // The millisecond position is cast to int before setting the slider, e.g. 83,000 ms
            // becomes the value 83000.
            handler.postDelayed(this, 1000);
        }
    };


    /**
     * Runs from the refresh listener. The RefreshLayout argument is not used; success or failure
     * is reported through binding.getRoot().
     */
    private void refreshData(FragmentMusicTwoBinding binding, RefreshLayout SmartRcycleRefreshLayout) {
        //重置页面
        offset = 0;
        // 获取 json 数据
        DownloadTask downloadTask = new DownloadTask();
        // The first page is requested with a decoded prefix plus the query value, with no offset
        // in the URL.
        downloadTask.url = stringDecrypt("", 124) + string;
        downloadTask.getRequest().execute(new Callback(1) {
            @Override
            public void onSuccess(int result, Object data) {
                String string = (String) data;
                try {
                    Gson jsonParser = new Gson();
                    Type listTypea = new StringMapTypeG().getType();
                    //得到字符串并将其转为Map<String,Object>
                    HashMap<String, Object> stringObjectMap = jsonParser.fromJson(string, listTypea);
                    Gson jsonParserb = new Gson();
                    // Serializes the value under the list key back to JSON so the second parse can
                    // give it the list-of-maps type.
                    String string1 = jsonParserb.toJson(stringObjectMap.get(decodeKey()));
                    Type listTypeb = new ListMapTypeJ().getType();
                    // Replaces listmap rather than clearing it, which is why a fresh adapter is
                    // built below.
                    listmap = jsonParser.fromJson(string1, listTypeb);
                    // 自动转换初始化界面
                    Transition transition = new AutoTransition();
                    // Animates the list's layout change caused by the adapter swap.
                    TransitionManager.beginDelayedTransition(binding.rv, transition);
                    //循环加载内容
                    BaseAdapter baseAdapter = new HlxSqAppAdapter(listmap);
                    baseAdapter.setOnItemClickListener(new ItemClickListener(0));
                    binding.rv.setAdapter(baseAdapter);
                    // Signals success only after the adapter is set; a parse error or null value
                    // goes to the catch, ends the refresh as failed and leaves the old adapter in
                    // place.
                    binding.getRoot().finishRefresh(true);
                } catch (JsonParseException | NullPointerException e) {
                    e.printStackTrace();
                    binding.getRoot().finishRefresh(false);
                }
            }

            // 解出列表数据所在的键名
            public static String decodeKey() {
                // Turns ten hex characters into five bytes, then unchains them: the first byte is
                // XORed with a fixed value and each later byte with the previous result and a
                // second constant; any exception yields an empty key.
                try {
                    char[] keyChars = "".toCharArray();
                    byte[] keyBytes = new byte[5];
                    for (int i = 0; i < 5; i++) {
                        keyBytes[i] = (byte) (("".indexOf(keyChars[i * 2]) << 4) | "".indexOf(keyChars[i * 2 + 1]));
                    }
                    byte keyByte = (byte) 40;
                    byte current = (byte) (keyBytes[0] ^ 0x7a);
                    keyBytes[0] = current;
                    for (int i = 1; i < 5; i++) {
                        current = (byte) (current ^ keyBytes[i] ^ keyByte);
                        keyBytes[i] = current;
                    }
                    return new String(keyBytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            // A network failure only ends the refresh as failed; offset was already reset to 0, so
            // nothing is rolled back.
            @Override
            public void onFailure(Exception e) {
                //请求失败时的处理
                binding.getRoot().finishRefresh(false);
            }
        });

    }

    /**
     * Runs from the load-more listener; fetches the page after the current offset and appends it.
     * The RefreshLayout argument is not used.
     */
    private void loadMoreData(FragmentMusicTwoBinding binding, RefreshLayout SmartRcycleRefreshLayout) {
        // Stepped before the request so the URL carries the new offset; each failure path
        // subtracts 20 again so the next attempt asks for the same page, e.g. 0 becomes 20 for
        // page two and returns to 0 if that load fails.
        offset += 20;    //调整到下一页
        // 获取 json 数据
        DownloadTask downloadTask = new DownloadTask();
        // The URL is a decoded prefix, the offset, a second decoded part, then the query value.
        downloadTask.url = stringDecrypt("", 124) + offset + stringDecrypt("", 124) + string;
        downloadTask.getRequest().execute(new Callback(1) {
            @Override
            public void onSuccess(int result, Object data) {
                String string = (String) data;
                // Load-more is reported as successful before parsing, so a parse failure below
                // still ends the spinner as success while the offset is rolled back.
                binding.getRoot().finishLoadMore(true);
                try {
                    Gson jsonParser = new Gson();
                    Type listTypea = new StringMapTypeH().getType();
                    //得到字符串并将其转为Map<String,Object>
                    HashMap<String, Object> stringObjectMap = jsonParser.fromJson(string, listTypea);
                    Gson jsonParserb = new Gson();
                    String string1 = jsonParserb.toJson(stringObjectMap.get(decodeMoreKey()));
                    Type listTypeb = new ListMapTypeA().getType();
                    morelistmap = jsonParser.fromJson(string1, listTypeb);
                    // Appending keeps already loaded rows at their positions.
                    listmap.addAll(morelistmap);
                    // 增加个最大缓存
                    binding.rv.setItemViewCacheSize(listmap.size());
                    //通知recyclerview数据变化
                    RecyclerView.Adapter adapter = binding.rv.getAdapter();
                    // The inserted range starts at the old size, e.g. 20 existing rows plus 20 new
                    // gives size 40 and an insert of 20 items from index 20.
                    Objects.requireNonNull(adapter)
                            .notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                } catch (JsonParseException | NullPointerException e) {
                    e.printStackTrace();
                    // Undoes the offset step so the failed page is requested again on the next
                    // load-more.
                    offset -= 20;
                }
            }

            // 解出更多数据所在的键名
            public static String decodeMoreKey() {
                // Same hex-to-bytes and chained XOR unmasking as decodeKey, with different
                // constants; any exception yields an empty key.
                try {
                    char[] keyChars = "".toCharArray();
                    byte[] keyBytes = new byte[5];
                    for (int i = 0; i < 5; i++) {
                        keyBytes[i] = (byte) (("".indexOf(keyChars[i * 2]) << 4) | "".indexOf(keyChars[i * 2 + 1]));
                    }
                    byte keyByte = (byte) 52;
                    byte current = (byte) (keyBytes[0] ^ 0x4d);
                    keyBytes[0] = current;
                    for (int i = 1; i < 5; i++) {
                        current = (byte) (current ^ keyBytes[i] ^ keyByte);
                        keyBytes[i] = current;
                    }
                    return new String(keyBytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public void onFailure(Exception e) {
                // A network failure ends load-more as failed and rolls the offset back by the 20
                // added at the start.
                binding.getRoot().finishLoadMore(false);
                offset -= 20;
            }
        });

    }


    @Override
    public void lazyLoad() {
        // Starts the refresh animation, which fires the refresh listener and so runs refreshData
        // for the first page.
        binding.srl.autoRefresh();
    }


    /**
     * The framework rebuilds fragments through a public no-argument constructor; the query value
     * then comes from the arguments in onCreate.
     */
    public HlxSqAppFragment() {
    }

    public HlxSqAppFragment(String string) {
        this.string = string;
        Bundle args = new Bundle();
        // Kept in the arguments bundle so it is restored after the fragment is recreated.
        args.putString("string", string);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when no bundle was set, so the fragment must come from the
        // one-argument constructor or be given arguments.
        string = requireArguments().getString("string");
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicTwoBinding binding, FragmentActivity mActivity) {
        // A large cache keeps bound item views rather than recycling them; load-more later sets it
        // to the current row count.
        binding.rv.setItemViewCacheSize(9999);
        // 创建MediaPlayer对象
        mediaPlayer = new MediaPlayer();
        // The lambdas pass through the static bridges to refreshData and loadMoreData; the refresh
        // callback's layout is cast to SmartRefreshLayout.
        binding.srl.setOnRefreshListener(refreshLayout -> onRefresh(this, binding, (SmartRefreshLayout) refreshLayout));
        binding.srl.setOnLoadMoreListener(refreshLayout -> onLoadMore(this, binding, refreshLayout));
    }

    private String formatTime(int milliseconds) {
        // Date reads the count as milliseconds since the epoch, so the result is formatted in the
        // default time zone.
        Date date = new Date(milliseconds);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(stringDecrypt("", 124));
        return simpleDateFormat.format(date);
    }




    /**
     * Decodes hex pairs into bytes, then unchains them: the first byte is XORed with a fixed value
     * and each later byte with the previous result and a key derived from key. A trailing odd
     * character is dropped by length / 2; any exception is printed and an empty string returned.
     */
    public static String stringDecrypt(String textEncode, int key) {
        try {
            int textLength = textEncode.length() / 2;
            char[] textArray = textEncode.toCharArray();
            byte[] textByte = new byte[textLength];
            for (int i = 0; i < textLength; i++) {
                //十六进制转byte
                int byteInt = (	"".indexOf(textArray[i * 2]) << 4)
                        |
                        "".indexOf
                                (textArray[i * 2 + 1]);
                textByte[i] = (byte) byteInt;
            }
            // With key 124 this gives 124 XOR 31 = 99.
            byte keyByte = (byte)(key ^ 0x1f);
            //第一位与固定值异或
            byte textByteLunar = (byte)(textByte[0] ^ 0x54);
            textByte[0] = textByteLunar;
            //后面每位都与上一位的结果及密钥异或
            for (int f = 1; f < textByte.length; f++){
                textByteLunar = (byte)(keyByte ^ textByteLunar ^ textByte[f]);
                textByte[f] = textByteLunar;
            }
            return new String(textByte,"");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Static accessors giving other classes access to private state.
     */
    public static Handler getHandler(HlxSqAppFragment hlxSqAppFragment) {
        return hlxSqAppFragment.handler;
    }

    public static ArrayList getListmap(HlxSqAppFragment hlxSqAppFragment) {
        return hlxSqAppFragment.listmap;
    }

    public static void setMorelistmap(HlxSqAppFragment hlxSqAppFragment, ArrayList morelistmap) {
        hlxSqAppFragment.morelistmap = morelistmap;
    }

    public static Slider getSeekBar(HlxSqAppFragment hlxSqAppFragment) {
        return hlxSqAppFragment.seekBar;
    }

    public static MediaPlayer getMediaPlayer(HlxSqAppFragment hlxSqAppFragment) {
        return hlxSqAppFragment.mediaPlayer;
    }

    /**
     * Bridge used by the load-more listener to reach the private loadMoreData.
     */
    public static void onLoadMore(HlxSqAppFragment hlxSqAppFragment, FragmentMusicTwoBinding fragmentMusicTwoBinding, RefreshLayout refreshLayout) {
        hlxSqAppFragment.loadMoreData(fragmentMusicTwoBinding, refreshLayout);
    }

    public static ArrayList getMorelistmap(HlxSqAppFragment hlxSqAppFragment) {
        return hlxSqAppFragment.morelistmap;
    }

    /**
     * Bridge used by the refresh listener to reach the private refreshData.
     */
    public static void onRefresh(HlxSqAppFragment hlxSqAppFragment, FragmentMusicTwoBinding fragmentMusicTwoBinding, SmartRefreshLayout smartRefreshLayout) {
        hlxSqAppFragment.refreshData(fragmentMusicTwoBinding, smartRefreshLayout);
    }

    public static boolean isSeekSync(HlxSqAppFragment hlxSqAppFragment) {
        return hlxSqAppFragment.seekSync;
    }

    public static void setListmap(HlxSqAppFragment hlxSqAppFragment, ArrayList listmap) {
        hlxSqAppFragment.listmap = listmap;
    }

}
