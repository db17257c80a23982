/*
 * Shows a refreshable, pageable list of app entries loaded in two network steps from whichever
 * source URL `strPosition` selects. On refresh, `makeHttpRequest` downloads the source page and
 * cuts the request fields (`type`, `folderId`, `page` and the rest) out of its body with
 * `CardUtils.replace`, collecting any folder entries into `folderList`. It then sends an
 * `HttpRequest` built from those fields to `AppListItemHandler`. `loadMore` reuses the stored
 * fields with `page` advanced by one and hands the reply to `HttpCallback`, so it relies on a
 * refresh having filled them first. Any failure during a refresh shows the error layout and moves
 * `strPosition` to the next URL, wrapping around, and a choice dialog lets the user pick a source
 * directly.
 */
package com.app.home.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.app.media.R;
import com.app.wzrjk.base.BaseFragment;
import com.app.wzrjk.databinding.FragmentAppListBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import http.DownloadTask;
import http.HttpRequest;
import util.Callback;
import utils.CardUtils;

public class AppList1Fragment extends BaseFragment<FragmentAppListBinding> {
    /**
     * Set by the last successful refresh and sent unchanged by both refresh and load-more
     * requests.
     */
    private String type;
    private String folderId;
    private String userId;
    /**
     * Page number kept as text; `loadMore` parses it, so it must hold only digits once a refresh
     * has set it.
     */
    String page;
    private String response;
    private String title;
    private String key;
    private String upload;
    /**
     * Candidate source URLs; `strPosition` indexes into this list.
     */
    public ArrayList<String> urls;
    public int position;
    private ArrayList<HashMap<String, Object>> appTop;

    /**
     * Index of the source currently in use; failures advance it modulo `urls.size()`, and the
     * choice dialog sets it directly.
     */
    public int strPosition = 0;
    private HashMap<String, Object> params = new HashMap<>();
    /**
     * Rebuilt on each refresh, starting with the `appTop` entries.
     */
    public ArrayList<HashMap<String,Object>> mapList = new ArrayList<>();
    /**
     * Folder entries parsed from the source body, cleared at the start of each refresh.
     */
    private ArrayList<HashMap<String, Object>> folderList = new ArrayList<>();
    public ArrayList<HashMap<String,Object>> itemList = new ArrayList<>();
    private HashMap<String,Object> detailMap = new HashMap<>();
    private ArrayList<HashMap<String,Object>> detailList = new ArrayList<>();
    /**
     * The framework recreates fragments with this constructor, and the state is then restored from
     * the arguments in `onCreate`.
     */
    public AppList1Fragment() {
    }

    /**
     * Fills the fields and also copies them into the argument Bundle, so they survive when the
     * fragment is recreated.
     */
    public AppList1Fragment(ArrayList<String> urls, int position, ArrayList<HashMap<String, Object>> appTop) {
        this.urls = urls;
        this.position = position;
        this.appTop = appTop;
        Bundle args = new Bundle();
        args.putStringArrayList("urls", urls);
        args.putInt("position", position);
        // The `Object` values inside `appTop` must themselves be serializable for the Bundle to be
        // written out.
        args.putSerializable("appTop", appTop);
        setArguments(args);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `requireArguments` throws if no arguments were set, so an instance made with the empty
        // constructor and no Bundle fails here.
        urls = requireArguments().getStringArrayList("urls");
        position = requireArguments().getInt("position");
        appTop = (ArrayList<HashMap<String, Object>>) requireArguments().getSerializable("appTop");
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentAppListBinding binding, FragmentActivity context) {

        // A very large cache keeps item views alive instead of rebinding them while scrolling.
        binding.rv.setItemViewCacheSize(9999);
        // The refresh always targets the currently selected source URL.
        binding.srl.setOnRefreshListener(refreshLayout -> makeHttpRequest(urls.get(strPosition)));
        binding.srl.setOnLoadMoreListener(refreshLayout -> loadMore(binding, refreshLayout));
        // Triggers the refresh listener, so the first load starts as soon as the view is set up.
        binding.srl.autoRefresh();
        binding.sx.setOnClickListener(this::onChoiceClick);
    }

    private void loadMore(FragmentAppListBinding binding, RefreshLayout refreshLayout) {
        try {
            // Advances the page before the request, for example "3" becomes "4". Every failure
            // path below decrements it back to "3", so a retry asks for the same page again.
            page = String.valueOf(Integer.parseInt(page) + 1);
            DownloadTask downloadTask = new DownloadTask();
            downloadTask.url = urls.get(strPosition);
            // The header value is the WebView default user agent, and the header name comes from
            // `stringDecrypt` with key 103.
            downloadTask.addHeader(stringDecrypt("", 103), WebSettings.getDefaultUserAgent(requireContext()));
            downloadTask.newCall().enqueue(new Callback(1){
                @SuppressLint("NewApi")
                @Override
                public void onSuccess(int contentLength , Object data) {
                    String string = (String) data;
                    try {
                        // fails early when the fragment is no longer attached
                        requireContext();
                        CardUtils.replace(string, decodeString(""),decodeString(""));
                        HttpRequest httpRequest = new HttpRequest();
                        // The request URL is a fixed prefix, then the source URL with one
                        // substring replaced, then a fixed suffix.
                        httpRequest.url = decodeString("") +
                                CardUtils.replace(urls.get(strPosition), decodeString(""),decodeString("")) + decodeString("");
                        httpRequest.addHeader(decodeString(""), WebSettings.getDefaultUserAgent(context));
                        // Parameters are added in the same order as in `makeHttpRequest`, using
                        // the values stored by the last refresh.
                        httpRequest.addParam(decodeString(""), type);
                        httpRequest.addParam(decodeString(""), folderId);
                        httpRequest.addParam(decodeString(""), userId);
                        httpRequest.addParam(decodeString(""), page);
                        httpRequest.addParam(decodeString(""), response);
                        httpRequest.addParam(decodeString(""), title);
                        httpRequest.addParam(decodeString(""), key);
                        httpRequest.addParam(decodeString(""), upload);

                        // Load-more replies go to `HttpCallback`, whereas refresh replies go to
                        // `AppListItemHandler`.
                        httpRequest.build().enqueue(new HttpCallback(AppList1Fragment.this));
                    } catch (Exception e) {
                        e.printStackTrace();
                        refreshLayout.finishLoadMore(false);
                        page = String.valueOf(Integer.parseInt(page) - 1);
                    }
                }

                @Override
                public void onFailure(Exception exception) {
                    // The first download failed, so the page number goes back to its previous
                    // value.
                    refreshLayout.finishLoadMore(false);
                    page = String.valueOf(Integer.parseInt(page) - 1);
                }

                // Decodes a hex-like string and undoes its chained XOR
                private  String decodeString(String input) {
                    try {
                        int len = input.length() / 2;
                        char[] dataArray = input.toCharArray();
                        byte[] decoded = new byte[len];

                        for (int i = 0; i < len; i++) {
                            int high = "".indexOf(dataArray[i * 2]) << 4;
                            decoded[i] = (byte) ("".indexOf(dataArray[i * 2 + 1]) | high);
                        }

                        // The first byte uses its own constant, and each later byte is XORed with
                        // the previous result and the fixed mask. These constants differ from the
                        // refresh decoder's, so encoded strings are not interchangeable between
                        // the two.
                        byte mask = (byte) 118;
                        byte last = (byte) (decoded[0] ^ 0x71);
                        decoded[0] = last;
                        for (int i = 1; i < len; i++) {
                            last = (byte) (last ^ decoded[i] ^ mask);
                            decoded[i] = last;
                        }

                        return new String(decoded, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }
            });
        } catch (NumberFormatException e) {
            e.printStackTrace();
            refreshLayout.finishLoadMore(false);
        }

    }

    /**
     * The download uses `urls.get(strPosition)` rather than reading the parameter.
     */
    public void makeHttpRequest(String url) {
            // The lists are cleared first so a refresh replaces old data instead of appending to
            // it.
            mapList.clear();
            itemList.clear();
            folderList.clear();
                // This runs outside the `try`, so a null `appTop` throws here instead of reaching
                // the error layout.
                mapList.addAll(appTop);
            try {
                DownloadTask downloadTask = new DownloadTask();
                downloadTask.url = urls.get(strPosition);
                downloadTask.addHeader(stringDecrypt("", 103), WebSettings.getDefaultUserAgent(requireContext()));
                downloadTask.newCall().enqueue(new Callback(1){
                    @Override
                    public void onSuccess(int contentLength, Object data) {
                        String string = (String) data;
                        try {
                            // every step fails early when the fragment is no longer attached
                            requireContext();
                            // `type0` is an intermediate slice of the body. Most fields are cut
                            // from it, while `page`, `title` and `key` are cut from the full body
                            // using markers built from it.
                            String type0 = CardUtils.replace(string, decodeString(""),decodeString(""));
                            requireContext();
                            type = CardUtils.replace(type0, decodeString(""), decodeString(""));
                            requireContext();
                            folderId = CardUtils.replace(type0, decodeString(""),decodeString(""));
                            requireContext();
                            userId = CardUtils.replace(type0, decodeString(""),decodeString(""));
                            requireContext();
                            requireContext();
                            // `loadMore` later parses this value as an integer.
                            page = CardUtils.replace(string, CardUtils.replace(type0, decodeString(""),decodeString("")) + decodeString(""),decodeString(""));
                            requireContext();
                            response = CardUtils.replace(type0, decodeString(""),decodeString(""));
                            requireContext();
                            requireContext();
                            title = CardUtils.replace(string, CardUtils.replace(type0, decodeString(""),decodeString("")) + decodeString(""),decodeString(""));
                            requireContext();
                            requireContext();
                            key = CardUtils.replace(string, CardUtils.replace(type0, decodeString(""),decodeString("")) + decodeString(""),decodeString(""));
                            requireContext();
                            upload = CardUtils.replace(type0, decodeString(""),decodeString(""));
                            // The folder section is parsed in its own `try`, so a malformed
                            // section leaves `folderList` partial but still lets the list request
                            // go out.
                            try {
                                if (string.contains(decodeString(""))) {
                                   String upFolder = CardUtils.replace(string, decodeString(""),"");
                                   String[]  arrayList = upFolder.split(decodeString(""));
                                   if (arrayList.length != 0) {
                                       // Each split piece becomes one map with three values cut
                                       // from the piece plus one fixed value.
                                       for (String string1 : arrayList) {
                                           HashMap<String,Object> map = new HashMap<>();
                                           map.put(decodeString(""), CardUtils.replace(string1,decodeString(""),decodeString("")) );
                                           map.put(decodeString(""), CardUtils.replace(string1,decodeString(""),decodeString("")) );
                                           map.put(decodeString(""), CardUtils.replace(string1,decodeString(""),decodeString("")) );
                                           map.put(decodeString(""),decodeString(""));
                                           folderList.add(map);
                                       }
                                   }
                                }
                            }catch (Exception e) {
                                e.printStackTrace();
                            }
                            HttpRequest httpRequest = new HttpRequest();
                            httpRequest.url = decodeString("") +
                                    CardUtils.replace(urls.get(strPosition), decodeString(""),decodeString("")) + decodeString("");
                            httpRequest.addHeader(decodeString(""), WebSettings.getDefaultUserAgent(context));
                            httpRequest.addParam(decodeString(""), type);
                            httpRequest.addParam(decodeString(""), folderId);
                            httpRequest.addParam(decodeString(""), userId);
                            httpRequest.addParam(decodeString(""), page);
                            httpRequest.addParam(decodeString(""), response);
                            httpRequest.addParam(decodeString(""), title);
                            httpRequest.addParam(decodeString(""), key);
                            httpRequest.addParam(decodeString(""), upload);

                            // Parsing and display of the list reply happen in
                            // `AppListItemHandler`, which receives this fragment.
                            httpRequest.build().enqueue(new AppListItemHandler(AppList1Fragment.this));
                        } catch (Exception e) {
                            e.printStackTrace();
                            binding.srl.finishRefresh(false);
                            binding.layout.setVisibility(View.VISIBLE);
                            binding.rv.setVisibility(View.INVISIBLE);
                            strPosition++;
                            if (strPosition >= urls.size()) {
                                strPosition = 0;

                            }
                        }
                    }

                    @Override
                    public void onFailure(Exception exception) {

                        // The download itself failed, and this follows the same recovery as a
                        // parsing failure.
                        binding.srl.finishRefresh(false);
                        binding.layout.setVisibility(View.VISIBLE);
                        binding.rv.setVisibility(View.INVISIBLE);
                        strPosition++;
                        if (strPosition >= urls.size()) {
                            strPosition = 0;

                        }
                    }

                    // Decodes a hex-like string and undoes its chained XOR
                    private  String decodeString(String input) {
                        try {
                            int len = input.length() / 2;
                            char[] dataArray = input.toCharArray();
                            byte[] decoded = new byte[len];

                            for (int i = 0; i < len; i++) {
                                int high = "".indexOf(dataArray[i * 2]) << 4;
                                decoded[i] = (byte) ("".indexOf(dataArray[i * 2 + 1]) | high);
                            }

                            // This decoder uses mask 100 and first-byte constant 0x6c, which
                            // differ from the load-more decoder's values.
                            byte mask = (byte) 100;
                            byte last = (byte) (decoded[0] ^ 0x6c);
                            decoded[0] = last;
                            for (int i = 1; i < len; i++) {
                                last = (byte) (last ^ decoded[i] ^ mask);
                                decoded[i] = last;
                            }

                            return new String(decoded, "");
                        } catch (Exception e) {
                            e.printStackTrace();
                            return "";
                        }
                    }
                });
            }catch (Exception e) {
                e.printStackTrace();
                binding.srl.finishRefresh(false);
                binding.layout.setVisibility(View.VISIBLE);
                binding.rv.setVisibility(View.INVISIBLE);
                strPosition++;
                if (strPosition >= urls.size()) {
                    strPosition = 0;

                }
            }

    }

    // Decodes a hex-like string and undoes its chained XOR, keyed by the given value
    public static String stringDecrypt(String input, int key) {
        try {
            int len = input.length() / 2;
            char[] dataArray = input.toCharArray();
            byte[] decoded = new byte[len];
            for (int i = 0; i < len; i++) {
                int high = "".indexOf(dataArray[i * 2]) << 4;
                decoded[i] = (byte) ("".indexOf(dataArray[i * 2 + 1]) | high);
            }

            byte mask = (byte) (key ^ 0x29);
            byte last = (byte) (decoded[0] ^ 0x1b);
            decoded[0] = last;
            for (int i = 1; i < len; i++) {
                last = (byte) (last ^ decoded[i] ^ mask);
                decoded[i] = last;
            }

            return new String(decoded, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    private void onChoiceClick(View v) {
            // The dialog opens with the current source preselected.
            showChoiceDialog(strPosition);
    }
    private void showChoiceDialog(int i) {
        String[] items = new String[urls.size()];
        String[] s1 = new String[urls.size()];
        int length = urls.size();
        for (int i1 = 0; i1 < length; i1++) {
            // Labels share one prefix followed by a 1-based index, so three URLs give labels
            // ending in 1, 2 and 3.
            items[i1] = stringDecrypt("", 103) + (i1+1);
            s1[i1] = urls.get(i1);
        }
        AlertDialog transDlg = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(stringDecrypt("", 103), this::onChoiceConfirm)
                .setNegativeButton(stringDecrypt("", 103), (dialog1, which) -> dialog1.dismiss())
                .setSingleChoiceItems(items, i, null)
                .setCancelable(false)
                .create();
        transDlg.setTitle(stringDecrypt("", 103));
        transDlg.show();
        // `getWindow` is read after `show()`, and `requireNonNull` throws if no window exists.
        WindowManager.LayoutParams lp = Objects.requireNonNull(transDlg.getWindow()).getAttributes();
        // Integer division runs first: a 1085 px screen gives 1085 / 10 * 9 = 972 px.
        lp.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        transDlg.getWindow().setAttributes(lp);
        transDlg.getWindow().setWindowAnimations(R.style.MDC_Material_Animation);
    }
    /**
     * Switches the source to the row the user confirmed and reloads the list.
     */
    public void onChoiceConfirm(DialogInterface dialog, int which) {
        ListView lv = ((AlertDialog) dialog).getListView();
        int position = lv.getCheckedItemPosition();
        // When no row is checked (-1), the source and the view are left unchanged.
        if (position == -1){
            return;
        }
            // Hides the error layout before reloading.
            binding.layout.setVisibility(View.GONE);
            binding.srl.autoRefresh();
            // `strPosition` is assigned before the immediate `autoRefresh(0)`, whose refresh
            // listener reads it.
            strPosition = position;
            binding.srl.autoRefresh(0);

    }

    /**
     * Loading starts from the `autoRefresh` in `onInitView`, so this hook does no work.
     */
    @Override
    public void lazyLoad() {

    }
}
