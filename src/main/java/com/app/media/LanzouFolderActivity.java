/*
 * Shows the contents of a shared folder link taken from the launching Intent, filling a list by
 * scraping that page and then posting the scraped values to a second address. Pull-to-refresh runs
 * loadData, which clears the lists, fetches the page, stores eight request values in fields, shows
 * an optional description card and queues folder entries before posting with a
 * LanzouFolderCallback. Load-more runs loadMore, which bumps the page number and posts again with
 * the same stored fields, so it depends on a prior loadData. Tapping the description card opens a
 * bottom sheet from which the text can be copied. The three static helpers turn
 * two-characters-per-byte strings into text and supply the keys, markers and addresses used
 * throughout.
 */
package com.app.media;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.wzrjk.base.BaseActivity;
import com.app.wzrjk.databinding.ActivityLanzouFolderBinding;
import com.app.wzrjk.databinding.DialogTextBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import http.DownloadTask;
import http.HttpRequest;
import util.Callback;
import utils.CardUtils;

public class LanzouFolderActivity extends BaseActivity<ActivityLanzouFolderBinding> {
    /**
     * Values scraped by loadData and sent as the eight POST parameters; loadMore reuses them
     * unchanged except page, so they must be filled before any load-more.
     */
    private String linkType,fileId,userId,response,title,key,upId;
    /**
     * Held as text and parsed with Integer.parseInt in loadMore, so a missing or non-numeric value
     * makes load-more fail at once.
     */
    String page;
    public HashMap<String, Object> map = new HashMap<>();
    /**
     * Public and cleared on every refresh; folder entries parsed from the page are appended here
     * before the POST is sent.
     */
    public ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    public ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    HashMap<String, Object> map1 = new HashMap<>();
    ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    private String text;
    private String vip;
    /**
     * Folder entries from the latest page, cleared with listmap so a refresh never duplicates
     * them.
     */
    private ArrayList<HashMap<String, Object>> folder = new ArrayList<>();
    @Override
    public void initActivity(Bundle savedInstanceState) {
        // 33 is Configuration.UI_MODE_NIGHT_YES (0x20) combined with UI_MODE_TYPE_NORMAL (0x01),
        // so dark navigation icons are requested unless the device is in night mode with a normal
        // UI type.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.defaultStatusBar)
                .transparentNavigationBar()
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        binding.back.setOnClickListener(view -> onBackClicked(view));
        CardUtils.setCornerRadii(context, binding.cardOne, 18, 18, 0, 0);
        CardUtils.setCornerRadii(context, binding.cardTwo, 24, 24, 24, 24);
        // Registers the refresh listeners and starts the first load; it must run after the
        // bindings above exist.
        initData();
        binding.contentCard.setOnClickListener(view -> onDetailsClicked(view));
    }

    /**
     * Runs on each pull-to-refresh. The fetch and POST are asynchronous, and this method finishes
     * the refresh itself only on failure; the success path goes on to the callback.
     */
    public void loadData(RefreshLayout refreshLayout) {
        // All three lists are emptied before the request, so a failing request leaves the screen
        // with no entries rather than stale ones.
        listmap.clear();
        list.clear();
        folder.clear();
        try {
            DownloadTask downloadTask = new DownloadTask();
            downloadTask.url = getIntent().getStringExtra(stringDecrypt("", 76));
            downloadTask.addHeader(stringDecrypt("", 76), WebSettings.getDefaultUserAgent(context));
            downloadTask.get().enqueue(new Callback(1) {
                @Override
                public void onSuccess(int i, Object o) {
                    String result = (String) o;
                    try {
                        // Narrows the whole page to a fragment; most of the fields below are taken
                        // from this fragment, while page, title and key are located in the full
                        // result using a marker built from the fragment.
                        String data = CardUtils.replace(result, decodeString(""), decodeString(""));
                        linkType = CardUtils.replace(data, decodeString(""), decodeString(""));
                        fileId = CardUtils.replace(data, decodeString(""), decodeString(""));
                        userId = CardUtils.replace(data, decodeString(""), decodeString(""));
                        page = CardUtils.replace(result, CardUtils.replace(data, decodeString(""), decodeString("")) + decodeString(""), decodeString(""));
                        response = CardUtils.replace(data, decodeString(""), decodeString(""));
                        title = CardUtils.replace(result, CardUtils.replace(data, decodeString(""), decodeString("")) + decodeString(""), decodeString(""));
                        key = CardUtils.replace(result, CardUtils.replace(data, decodeString(""), decodeString("")) + decodeString(""), decodeString(""));
                        upId = CardUtils.replace(data, decodeString("") , decodeString(""));
                        // The description card appears only when the page contains this marker;
                        // otherwise it is hidden, so a refresh clears a card left by an earlier
                        // page.
                        if (result.contains(decodeString(""))) {
                            // Animates the card's appearance over 400 ms on the root layout.
                            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition().setDuration(400));
                            binding.contentCard.setVisibility(View.VISIBLE);
                            binding.content.setText(CardUtils.replace(result, decodeString(""), decodeString("")));
                        } else {
                            binding.contentCard.setVisibility(View.GONE);
                        }
                        // Kept in its own try so that a parse failure in the folder part is logged
                        // and the POST below is still sent.
                        try {
                            if (result.contains(decodeString(""))) {
                                String[] string = CardUtils.replace(result, decodeString(""), "").split(decodeString(""));
                                // String.split drops trailing empty pieces and can return an empty
                                // array when the text holds only separators, so this check skips
                                // that case.
                                if (string.length != 0){
                                    for (String s : string) {
                                        // Each piece becomes one entry with four keys: three
                                        // values cut from the piece and one fixed value.
                                        HashMap<String, Object> params = new HashMap<>();
                                        params.put(decodeString(""), CardUtils.replace(s, decodeString(""), decodeString("")));
                                        params.put(decodeString(""), CardUtils.replace(s, decodeString(""), decodeString("")));
                                        params.put(decodeString(""), CardUtils.replace(s, decodeString(""), decodeString("")));
                                        params.put(decodeString(""), decodeString(""));
                                        folder.add(params);
                                    }
                                    listmap.addAll(folder);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        HttpRequest httpRequest = new HttpRequest();
                        String stringExtra = getIntent().getStringExtra(decodeString(""));
                        // Throws NullPointerException when the Intent lacks this extra; the outer
                        // catch then ends the refresh as failed and no POST is sent.
                        Objects.requireNonNull(stringExtra);
                        httpRequest.url = decodeString("") + CardUtils.replace(stringExtra, decodeString(""), decodeString("")) + decodeString("");
                        httpRequest.addHeader(decodeString(""), WebSettings.getDefaultUserAgent(context));
                        // Parameters are added in the same order as in loadMore, and both methods
                        // must send the same set.
                        httpRequest.addParam(decodeString(""), linkType);
                        httpRequest.addParam(decodeString(""), fileId);
                        httpRequest.addParam(decodeString(""), userId);
                        httpRequest.addParam(decodeString(""), page);
                        httpRequest.addParam(decodeString(""), response);
                        httpRequest.addParam(decodeString(""), title);
                        httpRequest.addParam(decodeString(""), key);
                        httpRequest.addParam(decodeString(""), upId);
                        httpRequest.post().enqueue(new com.app.wzrjk.LanzouFolderCallback(LanzouFolderActivity.this));

                    } catch (Exception e) {
                        // Any parse or request-building error ends the refresh as unsuccessful so
                        // the spinner does not hang.
                        e.printStackTrace();
                        refreshLayout.finishRefresh(false);
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    refreshLayout.finishRefresh(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks for the next page: page is incremented first and rolled back by one on every failure
     * path, so a failed load-more can be retried with the same number. For example page "1"
     * becomes "2"; if the request fails it returns to "1".
     */
    private void loadMore(RefreshLayout refreshLayout) {
        try {
            // Integer.parseInt throws NumberFormatException for null or non-numeric text, caught
            // below before any request starts.
            page = String.valueOf(Integer.parseInt(page) + 1);
            DownloadTask downloadTask = new DownloadTask();
            downloadTask.url = getIntent().getStringExtra(stringDecrypt("", 76));
            downloadTask.addHeader(stringDecrypt("", 76), WebSettings.getDefaultUserAgent(context));
            downloadTask.get().enqueue(new Callback(1) {
                @Override
                public void onSuccess(int i, Object o) {
                    String result = (String) o;
                    try {
                        CardUtils.replace(result, decodeLoadMoreString(""), decodeLoadMoreString(""));
                        HttpRequest httpRequest = new HttpRequest();
                        String stringExtra = getIntent().getStringExtra(decodeLoadMoreString(""));
                        Objects.requireNonNull(stringExtra);
                        httpRequest.url = decodeLoadMoreString("") + CardUtils.replace(stringExtra, decodeLoadMoreString(""), decodeLoadMoreString("")) + decodeLoadMoreString("");
                        httpRequest.addHeader(decodeLoadMoreString(""), WebSettings.getDefaultUserAgent(context));
                        httpRequest.addParam(decodeLoadMoreString(""), linkType);
                        httpRequest.addParam(decodeLoadMoreString(""), fileId);
                        httpRequest.addParam(decodeLoadMoreString(""), userId);
                        httpRequest.addParam(decodeLoadMoreString(""), page);
                        httpRequest.addParam(decodeLoadMoreString(""), response);
                        httpRequest.addParam(decodeLoadMoreString(""), title);
                        httpRequest.addParam(decodeLoadMoreString(""), key);
                        httpRequest.addParam(decodeLoadMoreString(""), upId);
                        httpRequest.post().enqueue(new LanzouFolderCallback(LanzouFolderActivity.this));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Rolls the page number back because the POST was never sent.
                        page = String.valueOf(Integer.parseInt(page) - 1);
                        refreshLayout.finishLoadMore(false);
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    page = String.valueOf(Integer.parseInt(page) - 1);
                    refreshLayout.finishLoadMore(false);
                }
            });
        } catch (NumberFormatException e) {
            e.printStackTrace();
            refreshLayout.finishLoadMore(false);
        }
    }

    /**
     * Listeners must be set before autoRefresh, which triggers the refresh listener and so the
     * first loadData.
     */
    private void initData() {
        binding.srl.setOnRefreshListener(refreshLayout -> loadData(refreshLayout));
        binding.srl.setOnLoadMoreListener(refreshLayout -> loadMore(refreshLayout));
        binding.srl.autoRefresh();
    }

    public void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * The parameter binding shadows the activity's field, so binding.line here is the dialog's
     * handle line, not a view of the activity.
     */
    public void onDialogShow(BottomSheetDialog bottomSheetDialog, DialogTextBinding binding, DialogInterface dialogInterface) {
        FrameLayout bottomSheet =  bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        Objects.requireNonNull(bottomSheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        // Opens the sheet fully expanded instead of at its peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // BottomSheetBehavior reports slideOffset from -1 (hidden) through 0 (collapsed)
                // to 1 (expanded), so the handle width runs from 0 to 80 dp: 40 dp collapsed, 80
                // dp expanded, 20 dp at offset -0.5.
                float width = 40 * (slideOffset + 1f);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.line.getLayoutParams();
                layoutParams.width = CardUtils.dpToPx(context, width);
                binding.line.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Builds a fresh bottom sheet on every tap, showing the description card's current text with
     * close and copy buttons.
     */
    private void onDetailsClicked(View view) {
        DialogTextBinding binding_ = DialogTextBinding.inflate(LayoutInflater.from(context));
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogStyle);
        bottomSheetDialog.setContentView(binding_.getRoot());
        // Set before show() so onDialogShow runs once the sheet view exists and can be found by
        // id.
        bottomSheetDialog.setOnShowListener(dialogInterface -> onDialogShow(bottomSheetDialog, binding_, dialogInterface));
        bottomSheetDialog.show();
        // The window animation is set after show(), when getWindow() is in use for the displayed
        // dialog.
        bottomSheetDialog.getWindow().setWindowAnimations(R.style.BottomSheetStyle);
        CardUtils.setCornerRadii(context, binding_.getRoot(), 24, 24, 0, 0);
        binding_.subTitle.setText(String.valueOf(binding.content.getText()));
        binding_.button1.setOnClickListener(v -> closeDialog(bottomSheetDialog, v));
        binding_.button2.setOnClickListener(v -> copyContent(bottomSheetDialog, v));
    }

    private static void closeDialog(BottomSheetDialog bottomSheetDialog, View view) {
        bottomSheetDialog.dismiss();
    }

    /**
     * Dismisses first, then puts the description text on the system clipboard and shows a short
     * toast.
     */
    void copyContent(BottomSheetDialog bottomSheetDialog, View view) {
        bottomSheetDialog.dismiss();
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(stringDecrypt("", 76));
        ClipData clip = ClipData.newPlainText(stringDecrypt("", 76), String.valueOf(binding.content.getText()));
        clipboardManager.setPrimaryClip(clip);
        Toast.makeText(context, stringDecrypt("", 76), Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads the input as hex-style pairs: the index of each character in the lookup string gives a
     * four-bit value, and two of them form one byte. An odd trailing character is ignored because
     * len is length / 2.
     */
    public static String stringDecrypt(String input, int seed) {
        try {
            int len = input.length() / 2;
            char[] inputChars = input.toCharArray();
            byte[] data = new byte[len];

            for (int i = 0; i < len; i++) {
                data[i] = (byte) ("".indexOf(inputChars[i * 2]) << 4 | "".indexOf(inputChars[i * 2 + 1]));
            }

            // Key for the chained step. For seed 76 it is 76 ^ 0x10 = 92 (0x5C).
            byte key = (byte) (seed ^ 0x10);
            byte value = (byte) (data[0] ^ 0x42);
            data[0] = value;
            // Each output byte is the previous output XOR the current input byte XOR the key, so
            // byte i depends on all bytes before it; for inputs a and b the outputs are a ^ 0x42
            // and (a ^ 0x42) ^ b ^ key.
            for (int i = 1; i < len; i++) {
                value = (byte) (value ^ data[i] ^ key);
                data[i] = value;
            }

            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same pair-to-byte and chained-XOR scheme as stringDecrypt, but the first byte is XORed with
     * 0x79 and the fixed key is 52 instead of being taken from a seed.
     */
    public static String decodeString(String encoded) {
        try {
            int len = encoded.length() / 2;
            char[] inputChars = encoded.toCharArray();
            byte[] data = new byte[len];

            for (int i = 0; i < len; i++) {
                data[i] = (byte) ("".indexOf(inputChars[i * 2]) << 4 | "".indexOf(inputChars[i * 2 + 1]));
            }

            byte key = (byte) (data[0] ^ 0x79);
            data[0] = key;

            for (int i = 1; i < len; i++) {
                key = (byte) (key ^ data[i] ^ 52);
                data[i] = key;
            }

            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same scheme again with 0x5a for the first byte and 20 as the fixed key; used only by
     * loadMore.
     */
    public static String decodeLoadMoreString(String encoded) {
        try {
            int len = encoded.length() / 2;
            char[] inputChars = encoded.toCharArray();
            byte[] data = new byte[len];

            for (int i = 0; i < len; i++) {
                data[i] = (byte) ("".indexOf(inputChars[i * 2]) << 4 | "".indexOf(inputChars[i * 2 + 1]));
            }

            byte key = (byte) (data[0] ^ 0x5a);
            data[0] = key;

            for (int i = 1; i < len; i++) {
                key = (byte) (key ^ data[i] ^ 20);
                data[i] = key;
            }

            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
