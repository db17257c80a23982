/*
 * Provides a search screen driven by the keyboard's search action. A keyword equal to a configured
 * value loads a list from a configured page; any other keyword opens a chooser over
 * FirstActivity.lanzou and searches the chosen source. Both paths first fetch a page with
 * DownloadTask, derive values from its text with CardUtils.replace, then send an HttpRequest whose
 * result goes to SearchResultHandler or SearchResultCallback. The first path keeps the derived
 * values in the activity's string fields, which the static get and set helpers expose. Every
 * failed callback and caught exception posts a DismissLoadingRunnable to the UI thread.
 */
package com.app.media;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;

import androidx.appcompat.app.AlertDialog;

import com.app.wzrjk.base.BaseActivity;
import com.app.wzrjk.databinding.ActivitySearchAppBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import http.HttpRequest;
import http.DownloadTask;
import utils.CardUtils;
import util.Callback;

public class SearchAppActivity extends BaseActivity<ActivitySearchAppBinding> {
    /**
     * The eight fields lx, fid, uid, pg, rep, t, k and up are filled by fetchSearchList from the
     * fetched page and sent as the list request's parameters in that order.
     */
    private String fid;
    private String k;
    private String lx;
    private String pg;
    private String rep;
    private String t;
    private String uid;
    private String up;
    /**
     * Written by onLanzouSelected before its request starts, because that request's callback reads
     * activity.url later to build the search address.
     */
    private String url;
    /**
     * listmap is emptied at the start of each fetchSearchList call. map, listmap and list are also
     * reached through the static accessors at the end of the class.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    /**
     * Only the configured-keyword path uses this executor. With one thread, repeated searches run
     * fetchSearchList one at a time in the order submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.defaultStatusBar);
        immersionBar.transparentNavigationBar();
        immersionBar.statusBarDarkFont(false);
        // 33 is UI_MODE_TYPE_NORMAL combined with UI_MODE_NIGHT_YES, so dark navigation icons are
        // used in every configuration except that exact one.
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        // The click goes through the static dispatcher to onBackClicked, which calls
        // onBackPressed.
        binding.back.setOnClickListener(v -> SearchAppActivity.dispatchBackClicked(this, v));
        // The first card gets 18 for its first two corner values and 0 for the last two. The
        // second card gets 24 on all four.
        CardUtils.setCornerRadii(context, binding.cardOne, 18, 18, 0, 0);
        CardUtils.setCornerRadii(context, binding.cardTwo, 24, 24, 24, 24);
        // Registers the search listener, so it must run after binding is available.
        initData();
    }

    private void initData() {
        // Only IME_ACTION_SEARCH is handled and consumed. Any other action returns false and keeps
        // its default behaviour.
        binding.searchText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Empty text starts nothing, but the search action is still consumed.
                if (!TextUtils.isEmpty(String.valueOf(binding.searchText.getText()))) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(stringDecrypt("", 88));
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    String keyword = String.valueOf(binding.searchText.getText());
                    // String.valueOf turns a missing config entry into "null", so that keyword
                    // path would match only the typed text "null".
                    if (keyword.equals(String.valueOf(FirstActivity.config.get(stringDecrypt("", 88))))) {
                        CardUtils.showLoading(context);
                        // The loading indicator is shown here on the UI thread, and
                        // fetchSearchList runs on the executor thread.
                        executor.execute(() -> SearchAppActivity.loadSearchList(this));
                    } else {
                        // One dialog label per lanzou entry, in list order. An entry without the
                        // value gets the label "null".
                        String[] names = new String[FirstActivity.lanzou.size()];
                        for (int i = 0; i < FirstActivity.lanzou.size(); i++) {
                            names[i] = String.valueOf(FirstActivity.lanzou.get(i).get(stringDecrypt("", 88)));
                        }

                        // Item 0 is preselected, so the positive button normally has a checked
                        // item. The negative button has no listener and only closes the dialog.
                        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                                .setPositiveButton(stringDecrypt("", 88),
                                        (dialog1, which) -> SearchAppActivity.dispatchLanzouSelected(this, dialog1, which))
                                .setNegativeButton(stringDecrypt("", 88), null)
                                .setSingleChoiceItems(names, 0, null)
                                .create();

                        dialog.setTitle(stringDecrypt("", 88));
                        dialog.show();
                        // The width is changed after show() so it applies to the window that is
                        // now displayed.
                        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                        // Integer division happens first. A 1080 px screen gives 1080 / 10 * 9 =
                        // 972, and a 1085 px screen also gives 108 * 9 = 972.
                        lp.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
                        dialog.getWindow().setAttributes(lp);
                        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
                    }
                }
                return true;
            }
            return false;
        });
    }

    private void fetchSearchList() {
        listmap.clear();
        DownloadTask request = new DownloadTask();
        request.url = String.valueOf(FirstActivity.config.get(stringDecrypt("", 88)));
        request.addHeader(stringDecrypt("", 88), WebSettings.getDefaultUserAgent(context));
        // The id passed to Callback is 1. The response is handled in onSuccess and onFailure
        // below.
        request.build().execute(new Callback(1) {
            @Override
            public final void onSuccess(int id, Object response) {
                String s = (String) response;
                SearchAppActivity activity = SearchAppActivity.this;
                try {
                    // section is derived from the whole page first. lx, fid, uid, rep and up are
                    // then derived from section alone.
                    String section = CardUtils.replace(s, decodeString(""), decodeString(""));
                    activity.lx = CardUtils.replace(section, decodeString(""), decodeString(""));
                    activity.fid = CardUtils.replace(section, decodeString(""), decodeString(""));
                    activity.uid = CardUtils.replace(section, decodeString(""), decodeString(""));
                    // pg, t and k are derived from the whole page instead. Their second argument
                    // is a value taken from section plus a fixed suffix.
                    activity.pg = CardUtils.replace(s,
                            CardUtils.replace(section, decodeString(""), decodeString("")) + decodeString(""),
                            decodeString(""));
                    activity.rep = CardUtils.replace(section, decodeString(""), decodeString(""));
                    activity.t = CardUtils.replace(s,
                            CardUtils.replace(section, decodeString(""), decodeString("")) + decodeString(""),
                            decodeString(""));
                    activity.k = CardUtils.replace(s,
                            CardUtils.replace(section, decodeString(""), decodeString("")) + decodeString(""),
                            decodeString(""));
                    activity.up = CardUtils.replace(section, decodeString(""), decodeString(""));

                    HttpRequest listRequest = new HttpRequest();
                    // The list address is a fixed prefix, then the configured value passed through
                    // CardUtils.replace, then a fixed suffix.
                    listRequest.url = decodeString("")
                            + CardUtils.replace(String.valueOf(FirstActivity.config.get(decodeString(""))),
                            decodeString(""), decodeString(""))
                            + decodeString("");
                    listRequest.addHeader(decodeString(""), WebSettings.getDefaultUserAgent(activity.context));
                    // Each parameter takes the field value stored just above, so a null field is
                    // sent as whatever addParam does with null.
                    listRequest.addParam(decodeString(""), activity.lx);
                    listRequest.addParam(decodeString(""), activity.fid);
                    listRequest.addParam(decodeString(""), activity.uid);
                    listRequest.addParam(decodeString(""), activity.pg);
                    listRequest.addParam(decodeString(""), activity.rep);
                    listRequest.addParam(decodeString(""), activity.t);
                    listRequest.addParam(decodeString(""), activity.k);
                    listRequest.addParam(decodeString(""), activity.up);
                    // The parsed list is handled by SearchResultHandler, which receives the
                    // activity.
                    listRequest.build().execute(new SearchResultHandler(activity));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while deriving the values or building the request ends this
                    // path here. The loading indicator is closed on the UI thread.
                    SearchAppActivity.this.runOnUiThread(new DismissLoadingRunnable());
                }
            }

            // Decodes a hex string with a chained XOR
            public static String decodeString(String s) {
                try {
                    // A trailing odd character is ignored. An input shorter than two characters
                    // gives a zero-length array, bytes[0] below throws, and the method returns an
                    // empty string.
                    int length = s.length() / 2;
                    char[] chars = s.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int i = 0; i < length; i++) {
                        int pos = i * 2;
                        // The position of each character in the lookup string is a four-bit value.
                        // The first character of a pair is the high nibble and the second is the
                        // low nibble.
                        int high = "".indexOf(chars[pos]) << 4;
                        bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
                    }
                    byte key = (byte) 74;
                    // Each later byte becomes previous result ^ raw ^ key. For raw bytes 0x6c,
                    // 0x4b this gives 0x6c ^ 0x6b = 0x01, then 0x01 ^ 0x4b ^ 0x4a = 0x00.
                    byte last = (byte) (bytes[0] ^ 0x6b);
                    bytes[0] = last;
                    for (int i = 1; i < length; i++) {
                        last = (byte) (last ^ bytes[i] ^ key);
                        bytes[i] = last;
                    }
                    // An unsupported charset name throws here and is caught, giving an empty
                    // string.
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final void onFailure(Exception e) {
                DismissLoadingRunnable task = new DismissLoadingRunnable();
                SearchAppActivity.this.runOnUiThread(task);
            }
        });
    }

    private void onLanzouSelected(DialogInterface dialog, int which) {
        // getCheckedItemPosition returns -1 when nothing is checked, and then no request is made.
        int index = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
        if (index != -1) {
            url = String.valueOf(FirstActivity.lanzou.get(index).get(stringDecrypt("", 88)));
            CardUtils.showLoading(context);
            // This request starts on the UI thread from the dialog click, not on the executor.
            DownloadTask request = new DownloadTask();
            request.url = url;
            request.addHeader(stringDecrypt("", 88), WebSettings.getDefaultUserAgent(context));
            request.build().execute(new Callback(1) {
                @Override
                public final void onSuccess(int id, Object response) {
                    String s = (String) response;
                    SearchAppActivity activity = SearchAppActivity.this;
                    try {
                        String section = CardUtils.replace(s, decodeString(""), decodeString(""));
                        HttpRequest searchRequest = new HttpRequest();
                        searchRequest.url = decodeString("")
                                + CardUtils.replace(activity.url, decodeString(""), decodeString(""))
                                + decodeString("");
                        // One parameter is derived from the fetched section. The other is the
                        // search box text as it reads when the response arrives, which may differ
                        // from the text at the time of the tap.
                        searchRequest.addParam(decodeString(""),
                                CardUtils.replace(section, decodeString(""), decodeString("")));
                        searchRequest.addParam(decodeString(""),
                                String.valueOf(activity.binding.searchText.getText()));
                        // The result goes to SearchResultCallback, a different handler from the
                        // one the configured-keyword path uses.
                        searchRequest.build().execute(new SearchResultCallback(SearchAppActivity.this));
                    } catch (Exception e) {
                        e.printStackTrace();
                        SearchAppActivity.this.runOnUiThread(new DismissLoadingRunnable());
                    }
                }

                // Decodes a hex string with a chained XOR
                public static String decodeString(String s) {
                    try {
                        int length = s.length() / 2;
                        char[] chars = s.toCharArray();
                        byte[] bytes = new byte[length];
                        for (int i = 0; i < length; i++) {
                            int pos = i * 2;
                            int high = "".indexOf(chars[pos]) << 4;
                            bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
                        }
                        // The same scheme as the other decodeString, but with key 14 and 0x32 for
                        // the first byte.
                        byte key = (byte) 14;
                        byte last = (byte) (bytes[0] ^ 0x32);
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
                public final void onFailure(Exception e) {
                    // Failure only closes the loading indicator; url keeps the value chosen for
                    // this attempt.
                    SearchAppActivity.this.runOnUiThread(new DismissLoadingRunnable());
                }
            });
        }
    }

    private void onBackClicked(android.view.View view) {
        onBackPressed();
    }

    // Decodes a hex string with a chained XOR keyed by the given number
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
            // Every call in this class passes 88, so the mask is 0x58 ^ 0x11 = 0x49.
            byte mask = (byte) (key ^ 0x11);
            // The first byte is XORed with 0x60. Each later byte is previous result ^ raw ^ mask,
            // as in decodeString.
            byte last = (byte) (bytes[0] ^ 0x60);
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

    /**
     * This and dispatchBackClicked let the lambdas above reach the private handlers through static
     * calls.
     */
    public static void dispatchLanzouSelected(SearchAppActivity activity, android.content.DialogInterface dialog, int which) {
        activity.onLanzouSelected(dialog, which);
    }

    /**
     * The static accessors read or replace the private fields directly and do no checks. A null
     * argument is stored as null.
     */
    public static void setKey(SearchAppActivity activity, String key) {
        activity.k = key;
    }

    public static void setT(SearchAppActivity activity, String t) {
        activity.t = t;
    }

    public static void setFid(SearchAppActivity activity, String fid) {
        activity.fid = fid;
    }

    /**
     * Returns the live list that fetchSearchList clears, not a copy.
     */
    public static ArrayList getListmap(SearchAppActivity activity) {
        return activity.listmap;
    }

    public static String getKey(SearchAppActivity activity) {
        return activity.k;
    }

    public static String getPg(SearchAppActivity activity) {
        return activity.pg;
    }

    /**
     * Replacing the reference means the next fetchSearchList call clears this new list, not the
     * previous one.
     */
    public static void setListmap(SearchAppActivity activity, ArrayList listmap) {
        activity.listmap = listmap;
    }

    public static void setUp(SearchAppActivity activity, String up) {
        activity.up = up;
    }

    /**
     * The executor's entry point. It runs fetchSearchList on the calling thread, which is the
     * executor thread when submitted from the search listener.
     */
    public static void loadSearchList(SearchAppActivity activity) {
        activity.fetchSearchList();
    }

    public static HashMap getMap(SearchAppActivity activity) {
        return activity.map;
    }

    public static void setLx(SearchAppActivity activity, String lx) {
        activity.lx = lx;
    }

    /**
     * Replaces the map reference that getMap returns afterwards.
     */
    public static void setMap(SearchAppActivity activity, HashMap map) {
        activity.map = map;
    }

    public static String getRep(SearchAppActivity activity) {
        return activity.rep;
    }

    public static String getUid(SearchAppActivity activity) {
        return activity.uid;
    }

    public static void setUid(SearchAppActivity activity, String uid) {
        activity.uid = uid;
    }

    public static void dispatchBackClicked(SearchAppActivity activity, android.view.View view) {
        activity.onBackClicked(view);
    }

    public static String getLx(SearchAppActivity activity) {
        return activity.lx;
    }

    public static void setRep(SearchAppActivity activity, String rep) {
        activity.rep = rep;
    }

    public static String getUp(SearchAppActivity activity) {
        return activity.up;
    }

    /**
     * Replaces the list reference returned afterwards by getList.
     */
    public static void setList(SearchAppActivity activity, ArrayList list) {
        activity.list = list;
    }

    public static String getUrl(SearchAppActivity activity) {
        return activity.url;
    }

    public static void setPg(SearchAppActivity activity, String pg) {
        activity.pg = pg;
    }

    public static String getFid(SearchAppActivity activity) {
        return activity.fid;
    }

    public static String getT(SearchAppActivity activity) {
        return activity.t;
    }

    public static ArrayList getList(SearchAppActivity activity) {
        return activity.list;
    }

}
