/*
 * Shows a refreshable, paged list whose data comes from two chained network requests. A
 * pull-to-refresh, which onInitView starts at once, runs loadApps on a one-off background thread.
 * loadApps resets the lists, seeds listmap with the appTop rows, downloads the page at str, stores
 * eight values taken from its body in fields and builds folder rows. It then posts those values as
 * parameters to a second URL, whose response goes to AppListCallback. Load-more reuses the same
 * stored fields, raising page by one before refetching, and hands the second response to
 * LoadMoreResponse. With page still null from no successful refresh, the parse fails and load-more
 * ends as failed.
 */
package com.app.home.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.app.wzrjk.base.BaseFragment;
import com.app.wzrjk.databinding.FragmentAppListBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import http.DownloadTask;
import http.HttpRequest;
import util.Callback;
import utils.CardUtils;

public class AppListFragment extends BaseFragment<FragmentAppListBinding> {
    HashMap<String, Object> map = new HashMap<>();
    /**
     * Rows for the list; rebuilt from appTop at the start of every refresh and exposed to the
     * callbacks that receive AppListFragment.this.
     */
    public final ArrayList<HashMap<String, Object>> listmap = new ArrayList();
    /**
     * Rows built from the first response body on each refresh, one per split segment; cleared
     * before each rebuild.
     */
    private final ArrayList<HashMap<String, Object>> folder = new ArrayList<>();
    ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    private  ArrayList<HashMap<String, Object>> appTop = new ArrayList<>();
    private  HashMap<String, Object> map1 = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();

    /**
     * URL of the first page, fetched on both refresh and load-more.
     */
    public String str;
    public int position;
    private String referer;
    private String fid;
    private String uid;
    String page;
    private String reply;
    private String title;
    private String key;
    private String update;

    public AppListFragment() {
    }

    /**
     * Writes the arguments into a Bundle as well as the fields, so a fragment recreated through
     * the no-argument constructor gets them back in onCreate; appTop's map values must be
     * serializable for this to work.
     */
    public AppListFragment(String str, int position, ArrayList<HashMap<String, Object>> appTop) {
        this.str = str;
        this.position = position;
        this.appTop = appTop;
        Bundle args = new Bundle();
        args.putString("str", str);
        args.putInt("position", position);
        args.putSerializable("appTop", appTop);
        setArguments(args);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the Bundle rather than trusting the fields, which are unset after the system
        // recreates the fragment.
        str = requireArguments().getString("str");
        position = requireArguments().getInt("position");
        appTop = (ArrayList<HashMap<String, Object>>) requireArguments().getSerializable("appTop");
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onInitView(Bundle bundle, FragmentAppListBinding view, FragmentActivity activity) {
        // Keeps up to 9999 off-screen item views cached instead of recycling them.
        view.rv.setItemViewCacheSize(9999);

        view.srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                runInBackground(view, refreshLayout);
            }
        });
        view.srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                fetchNextPage(view, refreshLayout);
            }
        });
        // A tap on sx hides the layout view and starts a new refresh.
        view.sx.setOnClickListener(v -> getView(view, v));
        // A zero delay starts the refresh at once, which calls onRefresh and so loads the first
        // page.
        view.srl.autoRefresh(0);

    }

    private void runInBackground(FragmentAppListBinding view, RefreshLayout refreshLayout) {
        // A new single-thread executor per refresh; shutdown lets the queued task finish and then
        // lets the thread end, so no executor outlives the call.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> loadApps(view));
        executor.shutdown();
    }

    private void loadApps(FragmentAppListBinding binding) {
        listmap.clear();
        list.clear();
        folder.clear();
        // Pinned rows go first, so the fetched rows are added after them.
        listmap.addAll(appTop);
        DownloadTask httpRequest = new DownloadTask();
        httpRequest.url = this.str;
        httpRequest.addHeader( stringDecrypt("", 110),
                WebSettings.getDefaultUserAgent(requireContext()));
        // Fields set here are read later by fetchNextPage, so load-more depends on this callback
        // having completed.
        httpRequest.build().enqueue(new Callback(1) {
            @Override
            public final void onSuccess(int i, Object obj) {
                String body = (String) obj;
                try {
                    // requireContext throws IllegalStateException once the fragment is detached,
                    // which drops into the outer catch and the error runnable instead of
                    // continuing.
                    requireContext();
                    String replace = CardUtils.replace(body, decodeText(""), decodeText(""));
                    requireContext();
                    referer = CardUtils.replace(replace, decodeText(""), decodeText(""));
                    requireContext();
                    fid = CardUtils.replace(replace, decodeText(""), decodeText(""));
                    requireContext();
                    uid = CardUtils.replace(replace, decodeText(""), decodeText(""));
                    requireContext();
                    requireContext();
                    // The inner result plus a decoded suffix forms the first marker for a second
                    // pass over the full body, not over replace.
                    page = CardUtils.replace(body, CardUtils.replace(replace, decodeText(""), decodeText("")) + decodeText(""), decodeText(""));
                    requireContext();
                    reply = CardUtils.replace(replace, decodeText(""), decodeText(""));
                    requireContext();
                    requireContext();
                    title = CardUtils.replace(body, CardUtils.replace(replace, decodeText(""), decodeText("")) + decodeText(""), decodeText(""));
                    requireContext();
                    requireContext();
                    key = CardUtils.replace(body, CardUtils.replace(replace, decodeText(""), decodeText("")) + decodeText(""), decodeText(""));
                    requireContext();
                    update = CardUtils.replace(replace, decodeText(""), decodeText(""));
                    // Own try block, so a failure while building folder rows still lets the second
                    // request go out with the values already stored.
                    try {
                        if (body.contains(decodeText(""))) {
                            String[] split = CardUtils.replace(body, decodeText(""), "").split(decodeText(""));
                            // An empty split result skips the loop and leaves folder empty.
                            if (split.length != 0) {
                                for (String str2 : split) {
                                    HashMap<String, Object> hashMap = new HashMap<>();
                                    hashMap.put(decodeText(""), CardUtils.replace(str2, decodeText(""), decodeText("")));
                                    hashMap.put(decodeText(""), CardUtils.replace(str2, decodeText(""), decodeText("")));
                                    hashMap.put(decodeText(""), CardUtils.replace(str2, decodeText(""), decodeText("")));
                                    hashMap.put(decodeText(""), decodeText(""));
                                    folder.add(hashMap);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The eight parameters are the fields just set; the URL is built from str
                    // between two decoded pieces.
                    HttpRequest httpRequest = new HttpRequest();
                    httpRequest.url = decodeText("") + CardUtils.replace(str, decodeText(""), decodeText("")) + decodeText("");
                    httpRequest.addHeader(decodeText(""), WebSettings.getDefaultUserAgent(context));
                    httpRequest.addParam(decodeText(""), referer);
                    httpRequest.addParam(decodeText(""), fid);
                    httpRequest.addParam(decodeText(""), uid);
                    httpRequest.addParam(decodeText(""), page);
                    httpRequest.addParam(decodeText(""), reply);
                    httpRequest.addParam(decodeText(""), title);
                    httpRequest.addParam(decodeText(""), key);
                    httpRequest.addParam(decodeText(""), update);
                    httpRequest.build().enqueue(new AppListCallback(AppListFragment.this));
                } catch (Exception e2) {
                    e2.printStackTrace();
                    // Any exception in parsing or request building shows the error state on the UI
                    // thread, because this callback need not run there.
                    context.runOnUiThread(new toolfragmenthelper.ErrorRunnable(0, binding));
                }
            }

            @Override
            public final void onFailure(Exception exc) {
                // A failed download shows the same error state as a parse failure.
                context.runOnUiThread(new toolfragmenthelper.ErrorRunnable(0, binding));
            }

            // Hex-decodes the text and undoes the chained XOR.
            public static String decodeText(String text) {
                try {
                    // Two text characters make one byte, so an odd trailing character is ignored.
                    int length = text.length() / 2;
                    char[] charArray = text.toCharArray();
                    byte[] bs = new byte[length];
                    for (int i = 0; i < length; i++) {
                        int index = i * 2;
                        // Each character's position in the lookup string gives a 4-bit value; the
                        // first of a pair is shifted to the high half.
                        int high = "".indexOf(charArray[index]) << 4;
                        bs[i] = (byte) ("".indexOf(charArray[index + 1]) | high);
                    }
                    byte b = (byte) 107;
                    // Worked example with raw bytes 0x40, 0x10: the first becomes 0x40^0x35 =
                    // 0x75, then 0x75^0x10^0x6B (107) = 0x1E.
                    byte b2 = (byte) (bs[0] ^ 0x35);
                    bs[0] = b2;
                    // Each output byte depends on the previous decoded byte, so bytes must be
                    // processed in order from the first.
                    for (int i = 1; i < length; i++) {
                        b2 = (byte) (b2 ^ bs[i] ^ b);
                        bs[i] = b2;
                    }
                    return new String(bs, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any decoding failure yields an empty string rather than propagating.
                    return "";
                }
            }
        });
    }


    /**
     * Page numbers are kept as strings; a null or non-numeric page makes parseInt throw
     * NumberFormatException, which the outer catch turns into a failed load-more.
     */
    public void fetchNextPage(FragmentAppListBinding binding, RefreshLayout refreshLayout) {
        try {
            // Raised before any request is sent, for example "3" to "4", so both requests below
            // use the new page.
            page = String.valueOf(Integer.parseInt(page) + 1);
            DownloadTask download = new DownloadTask();
            download.url = str;
            download.addHeader(stringDecrypt("", 110),
                    WebSettings.getDefaultUserAgent(requireContext()));
            // Refetches the first page before the paged request, using the same header as
            // loadApps.
            download.build().enqueue(new Callback(1) {
                @Override
                @SuppressLint("NewApi")
                public final void onSuccess(int i, Object obj) {
                    String body = (String) obj;
                    try {
                        requireContext();
                        CardUtils.replace(body, decodeText(""), decodeText(""));
                        HttpRequest httpRequest = new HttpRequest();
                        httpRequest.url = decodeText("") + CardUtils.replace(str, decodeText(""), decodeText("")) + decodeText("");
                        httpRequest.addHeader(decodeText(""), WebSettings.getDefaultUserAgent(context));
                        httpRequest.addParam(decodeText(""), referer);
                        httpRequest.addParam(decodeText(""), fid);
                        httpRequest.addParam(decodeText(""), uid);
                        httpRequest.addParam(decodeText(""), page);
                        httpRequest.addParam(decodeText(""), reply);
                        httpRequest.addParam(decodeText(""), title);
                        httpRequest.addParam(decodeText(""), key);
                        httpRequest.addParam(decodeText(""), update);
                        // Only page changes between load-more calls; the other seven parameters
                        // come from the last refresh.
                        httpRequest.build().enqueue(new LoadMoreResponse(AppListFragment.this));
                    } catch (Exception e) {
                        e.printStackTrace();
                        refreshLayout.finishLoadMore(false);
                        // Rolls page back, for example "4" to "3", so the next load-more asks for
                        // the same page again.
                        page = String.valueOf(Integer.parseInt(page) - 1);
                    }
                }

                @Override
                public final void onFailure(Exception exc) {
                    refreshLayout.finishLoadMore(false);
                    // Same rollback on a failed download, keeping page in step with what was
                    // actually loaded.
                    page = String.valueOf(Integer.parseInt(page) - 1);
                }

                // Hex-decodes the text and undoes the chained XOR.
                public static String decodeText(String text) {
                    try {
                        int length = text.length() / 2;
                        char[] charArray = text.toCharArray();
                        byte[] bs = new byte[length];
                        for (int i = 0; i < length; i++) {
                            int index = i * 2;
                            int high = "".indexOf(charArray[index]) << 4;
                            bs[i] = (byte) ("".indexOf(charArray[index + 1]) | high);
                        }
                        // Worked example with raw bytes 0x40, 0x10: the first becomes 0x40^0x2F =
                        // 0x6F, then 0x6F^0x10^0x35 = 0x4A.
                        byte b = (byte) 53;
                        byte b2 = (byte) (bs[0] ^ 0x2f);
                        bs[0] = b2;
                        for (int i = 1; i < length; i++) {
                            b2 = (byte) (b2 ^ bs[i] ^ b);
                            bs[i] = b2;
                        }
                        return new String(bs, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }
            });
        } catch (NumberFormatException e) {
            e.printStackTrace();
            // Ends the load-more animation as failed; page stays unchanged because the increment
            // never completed.
            refreshLayout.finishLoadMore(false);
        }

    }


    /**
     * Static and independent of btn; it acts only on the binding passed in.
     */
    public static void getView(FragmentAppListBinding view, View btn) {
        view.layout.setVisibility(View.GONE);
        view.srl.autoRefresh();
    }

    // Hex-decodes the text and undoes the chained XOR derived from the key.
    public static String stringDecrypt(String text, int key) {
        try {
            int length = text.length() / 2;
            char[] charArray = text.toCharArray();
            byte[] bs = new byte[length];
            for (int i = 0; i < length; i++) {
                int index = i * 2;
                int high = "".indexOf(charArray[index]) << 4;
                bs[i] = (byte) ("".indexOf(charArray[index + 1]) | high);
            }
            // The caller's key sets the chaining byte, for example 110 ^ 0x14 = 0x7A.
            byte b = (byte) (key ^ 0x14);
            byte b2 = (byte) (bs[0] ^ 0x23);
            bs[0] = b2;
            // Worked example with raw bytes 0x40, 0x10 and key 110: the first becomes 0x40^0x23 =
            // 0x63, the second 0x63^0x10^0x7A = 0x09.
            for (int i = 1; i < length; i++) {
                b2 = (byte) (b2 ^ bs[i] ^ b);
                bs[i] = b2;
            }
            return new String(bs, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
