/*
 * Shows one downloadable app's details screen, filled from intent extras, and reacts to the user's
 * choices on it. initActivity styles the bars and cards, then calls initData to fill the header
 * and fetch the description page. It also wires the WebView so that a file offered inside it is
 * queued with Aria. It then builds a "hot" list of at most five random entries from the JSON list
 * passed in the intent. The download button opens a three-button dialog whose handlers download,
 * open or copy the link. Tapping a hot entry starts a new instance of this screen with that
 * entry's extras and the same list.
 */
package com.app.media;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.movie.activity.MediaDrmProvider;
import com.app.wzrjk.adapter.AppListAdapter;
import com.app.wzrjk.base.BaseActivity;
import com.app.wzrjk.databinding.ActivityAppDetailsBinding;
import com.arialyy.aria.core.Aria;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import html.HtmlUtils;
import http.DownloadTask;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.gson.Gson;
import permission.PermissionUtils;
import com.google.gson.reflect.TypeToken;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import util.Callback;
import utils.CardUtils;
import utils.StoragePaths;

/**
 * Extends BaseActivity, which supplies binding and context; initActivity is the entry point it
 * calls.
 */
public class AppDetailsActivity extends BaseActivity<ActivityAppDetailsBinding> {

    /**
     * Last URL handed to the WebView download listener.
     */
    private String url;

    /**
     * Full entry list parsed from the intent JSON; it is passed on unchanged to the next details
     * screen in onItemClick.
     */
    private ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    /**
     * Random subset of list copied field by field; it backs the adapter and is indexed by click
     * position in onItemClick.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.defaultStatusBar);
        immersionBar.transparentNavigationBar();
        immersionBar.statusBarDarkFont(false);
        // 33 = night mode with the normal UI type
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        binding.back.setOnClickListener(view -> onBackClick(view));

        // Top card gets rounded top corners only, the middle card gets all four, and the bottom
        // bar gets its top two.
        CardUtils.setCornerRadii(context, binding.cardOne, 18, 18, 0, 0);
        CardUtils.setCornerRadii(context, binding.cardTwo, 24, 24, 24, 24);
        CardUtils.setCornerRadii(context, binding.bottom, 24, 24, 0, 0);

        initData();

        // The WebView is expected to end in a file download; that download is queued with Aria
        // under root path + file_location + the shown app name, and the download screen is opened.
        binding.webview.setDownloadListener((remoteUrl, userAgent, contentDisposition, mimetype, contentLength) -> {
            url = remoteUrl;
            // The loading dialog may never have been shown or created, so a failing dismiss is
            // only logged and the download still proceeds.
            try {
                CardUtils.loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Aria.download(this.context)
                    .load(remoteUrl)     //读取下载地址
                    .ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(getIntent().getStringExtra(stringDecrypt("", 109))).setFilePath(StoragePaths.getRootPath() + stringDecrypt("", 109) + getString(R.string.file_location) + stringDecrypt("", 109) + binding.name.getText() + stringDecrypt("", 109)).create();
            startActivity(new Intent(context, DownActivity.class));
        });

        // Loads every link inside the WebView itself instead of handing it to an external browser.
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        binding.download.setOnClickListener(view -> onInfoClick(view));

        // If the extra is missing, Gson returns null, and the first list.size() below throws the
        // NullPointerException that hides the hot section.
        list = new Gson().fromJson(getIntent().getStringExtra(stringDecrypt("", 109)), new TypeToken<ArrayList<HashMap<String, Object>>>() {
        }.getType());

        // pick random entries of the list for the "hot" section
        try {
            // With fewer than five entries, the whole list is shown in random order; for example,
            // size 3 yields a permutation such as [2,0,1].
            if (list.size() < 5) {
                int[] numbers = new int[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    // A draw that repeats an earlier index is redrawn, and j = -1 restarts the
                    // duplicate scan from 0 after j++. Each index is therefore used once.
                    int number = (int) (Math.random() * list.size());
                    for (int j = 0; j < i; j++) {
                        if (numbers[j] == number) { number = (int) (Math.random() * list.size()); j = -1; }
                    }
                    numbers[i] = number;
                }
                for (int i = 0; i < list.size(); i++) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put(stringDecrypt("", 109), list.get(numbers[i]).get(stringDecrypt("", 109)));
                    map.put(stringDecrypt("", 109), list.get(numbers[i]).get(stringDecrypt("", 109)));
                    map.put(stringDecrypt("", 109), list.get(numbers[i]).get(stringDecrypt("", 109)));
                    map.put(stringDecrypt("", 109), list.get(numbers[i]).get(stringDecrypt("", 109)));
                    map.put(stringDecrypt("", 109), list.get(numbers[i]).get(stringDecrypt("", 109)));
                    listmap.add(map);
                }
            } else {
                // With five or more entries, five distinct random indices are chosen by the same
                // redraw-and-rescan loop. numbers[0] is overwritten on the first pass.
                int[] numbers = new int[5];
                numbers[0] = 0;
                for (int i = 0; i < 5; i++) {
                    int number = (int) (Math.random() * list.size());
                    for (int j = 0; j < i; j++) {
                        if (numbers[j] == number) { number = (int) (Math.random() * list.size()); j = -1; }
                    }
                    numbers[i] = number;
                }
                for (int i = 0; i < 5; i++) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put(stringDecrypt("", 109), list.get(numbers[i]).get(stringDecrypt("", 109)));
                    map.put(stringDecrypt("", 109), list.get(numbers[i]).get(stringDecrypt("", 109)));
                    map.put(stringDecrypt("", 109), list.get(numbers[i]).get(stringDecrypt("", 109)));
                    map.put(stringDecrypt("", 109), list.get(numbers[i]).get(stringDecrypt("", 109)));
                    map.put(stringDecrypt("", 109), list.get(numbers[i]).get(stringDecrypt("", 109)));
                    listmap.add(map);
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            // Hides the hot section when the list could not be parsed; an empty but valid list
            // leaves it visible with no rows.
            binding.hot.setVisibility(View.GONE);
        }

        // The click callback passes the row map and its position; onItemClick reads listmap by
        // that same position.
        AppListAdapter listAdapter = new AppListAdapter(listmap);
        listAdapter.setOnItemClickListener((view, position, map) -> onItemClick(view, (HashMap<String, Object>) map, position));
        binding.rv.setAdapter(listAdapter);
    }

    /**
     * Runs from the dialog's positive button and dismisses the dialog itself, because the button
     * listener replaces the default dismiss.
     */
    void onDownloadClick(AlertDialog alertDialog, View e) {
        alertDialog.dismiss();
        // Without the permission it only asks for it, and the user must tap download again
        // afterwards.
        if (!PermissionUtils.hasPermission(this.context, stringDecrypt("", 109))) {
            MainActivity.getPermission(this.context);
        } else {
            // The loading dialog is dismissed on failure here, or later by the WebView download
            // listener.
            CardUtils.showLoading(this);
            DownloadTask task = new DownloadTask();
            task.url = getIntent().getStringExtra(stringDecrypt("", 109));
            task.header(stringDecrypt("", 109), WebSettings.getDefaultUserAgent(this));
            // Two requests are chained: the first fetches a page, and its text is turned into the
            // URL of the second.
            task.build().enqueue(new Callback(1) {
                @Override
                @SuppressLint("")
                public final void onSuccess(int p0, Object p1) {
                    String html = (String) p1;
                    DownloadTask task = new DownloadTask();
                    // When the configured pattern matches the extra, only its first capture group
                    // is kept as the URL prefix.
                    String stringExtra = getIntent().getStringExtra(decode(""));
                    if (stringExtra != null) {
                        Matcher matcher = Pattern.compile(CardUtils.decode("")).matcher(stringExtra);
                        if (matcher.find()) {
                            stringExtra = matcher.group(1);
                        }
                    }
                    // The second URL is the prefix plus the first response after two successive
                    // replacements.
                    task.url = stringExtra + CardUtils.replace(CardUtils.replace(html, decode(""), decode("")), decode(""), decode(""));
                    task.header(decode(""), WebSettings.getDefaultUserAgent(AppDetailsActivity.this));
                    // The second response is handled by AppDetailsCallback, which receives this
                    // activity.
                    task.build().enqueue(new com.app.wzrjk.AppDetailsCallback(AppDetailsActivity.this));
                }

                // decodes the hex encoded, xor chained string constants of this callback
                public static String decode(String strInput) {

                    String strOutput = "";

                    try {
                        // Every two input characters make one byte, so an odd trailing character
                        // is ignored.
                        int len = strInput.length();

                        byte[] bytes = new byte[len / 2];
                        char[] chars = strInput.toCharArray();

                        for (int i = 0; i < len / 2; i++) {
                            // Each character's position in the lookup table is a 4-bit value; the
                            // first of the pair forms the high nibble.
                            bytes[i] = (byte) ("".indexOf(chars[2 * i]) << 4 | "".indexOf(chars[2 * i + 1]));
                        }
                        // This key and the 0x7E seed differ from the ones in initData's callback
                        // and in stringDecrypt, so each decoder only fits its own constants.
                        byte xor = (byte) 125;

                        for (int j = 0; j < bytes.length; j++) {
                            if (j == 0) {
                                bytes[0] = (byte) (bytes[0] ^ 0x7E);
                            } else {
                                // Each byte is combined with the key and with the already decoded
                                // previous byte. Decoding must therefore run left to right.
                                bytes[j] = (byte) ((byte) (bytes[j] ^ xor) ^ bytes[j - 1]);
                            }
                        }

                        // Any exception, such as an unknown charset, is logged and leaves the
                        // result empty.
                        strOutput = new String(bytes, "");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return strOutput;
                }

                @Override
                public final void onFailure(Exception e) {
                    // Hides the spinner started in onDownloadClick when the page request fails.
                    CardUtils.loadingDialog.dismiss();
                }
            });
        }
    }

    void onBackClick(View e) {
        onBackPressed();
    }

    /**
     * The neutral-dialog handler hands the link extra to whatever app accepts the configured
     * action.
     */
    void onOpenClick(AlertDialog alertDialog, View e) {
        alertDialog.dismiss();
        Uri uri = Uri.parse(getIntent().getStringExtra(stringDecrypt("", 109)));
        Intent intent = new Intent();
        intent.setAction(stringDecrypt("", 109));
        intent.setData(uri);
        startActivity(intent);
    }

    void onInfoClick(View e) {
        // For entries of the index given by the int extra (default 0), a marker field decides
        // whether a file from config must exist in internal storage. If it is missing,
        // TaskActivity opens instead of the dialog.
        if (stringDecrypt("", 109).equals(FirstActivity.lanzou.get(getIntent().getIntExtra(stringDecrypt("", 109), 0)).get(stringDecrypt("", 109)))) {
            String path = this.context.getFilesDir() + stringDecrypt("", 109) + FirstActivity.config.get(stringDecrypt("", 109));
            if (!new File(path).exists() || !new File(path).isFile()) {
                startActivity(new Intent(this.context, TaskActivity.class));
                return;
            }
        }
        // Round-tripping through JSON turns whatever object config holds into a HashMap; a missing
        // key gives "null" text in the title and message below.
        HashMap<String, Object> lanzouMap = (HashMap<String, Object>) new Gson().fromJson(new Gson().toJson(FirstActivity.config.get(stringDecrypt("", 109))), new TypeToken<HashMap<String, Object>>() {
        }.getType());
        // Buttons are created without listeners so that onDialogShow can attach handlers that keep
        // the dialog open until each one dismisses it.
        var dialog = new MaterialAlertDialogBuilder(this)
                .setPositiveButton(stringDecrypt("", 109), null)
                .setNegativeButton(stringDecrypt("", 109), null)
                .setNeutralButton(stringDecrypt("", 109), null).create();
        dialog.setTitle(String.valueOf(lanzouMap.get(stringDecrypt("", 109))));
        dialog.setMessage(String.valueOf(lanzouMap.get(stringDecrypt("", 109))));
        dialog.setOnShowListener(dialogInterface -> onDialogShow(dialog, dialogInterface));
        dialog.show();
        // Attributes are changed after show() so they apply to the created window. Width is 90% of
        // the screen with integer division first, e.g. 1085 px → 108 × 9 = 972 px.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Puts the link extra on the clipboard and confirms with a short toast.
     */
    void onCopyClick(AlertDialog alertDialog, View e) {
        alertDialog.dismiss();
        ClipboardManager cm = (ClipboardManager) this.context.getSystemService(stringDecrypt("", 109));
        ClipData data = ClipData.newPlainText(stringDecrypt("", 109), getIntent().getStringExtra(stringDecrypt("", 109)));
        cm.setPrimaryClip(data);
        Toast.makeText(this.context, stringDecrypt("", 109), Toast.LENGTH_SHORT).show();
    }

    /**
     * Buttons only exist once the dialog is shown, so the three handlers are attached here.
     */
    void onDialogShow(AlertDialog alertDialog, DialogInterface dialogInterface) {
        Button button1 = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button button2 = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        Button button3 = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        button1.setOnClickListener(view -> onDownloadClick(alertDialog, view));
        button2.setOnClickListener(view -> onOpenClick(alertDialog, view));
        button3.setOnClickListener(view -> onCopyClick(alertDialog, view));
    }

    /**
     * Opens another copy of this screen for the tapped hot entry, so screens can stack.
     */
    private void onItemClick(View view, HashMap<String, Object> map, int position) {
        Intent intent = new Intent(this.context, AppDetailsActivity.class);
        intent.putExtra(stringDecrypt("", 109), String.valueOf(map.get(stringDecrypt("", 109))).replace(stringDecrypt("", 109), "").replace(stringDecrypt("", 109), ""));
        intent.putExtra(stringDecrypt("", 109), String.valueOf(map.get(stringDecrypt("", 109))));
        intent.putExtra(stringDecrypt("", 109), String.valueOf(map.get(stringDecrypt("", 109))));
        intent.putExtra(stringDecrypt("", 109), stringDecrypt("", 109) + map.get(stringDecrypt("", 109)));
        // This extra joins the current screen's extra, after a replacement, with the tapped
        // entry's field.
        intent.putExtra(stringDecrypt("", 109), stringDecrypt("", 109) + CardUtils.replace(getIntent().getStringExtra(stringDecrypt("", 109)), stringDecrypt("", 109), stringDecrypt("", 109)) + stringDecrypt("", 109) + listmap.get(position).get(stringDecrypt("", 109)));
        // The full list is forwarded so the new screen can pick its own hot entries.
        intent.putExtra(stringDecrypt("", 109), new Gson().toJson(list));
        startActivity(intent);
    }

    /**
     * Fills the header synchronously from extras, then fetches the description asynchronously.
     */
    private void initData() {
        binding.name.setText(getIntent().getStringExtra(stringDecrypt("", 109)));
        binding.content.setText(getIntent().getStringExtra(stringDecrypt("", 109)));
        binding.size.setText(getIntent().getStringExtra(stringDecrypt("", 109)));
        // Integer.MIN_VALUE for both sizes is Glide's SIZE_ORIGINAL, so the icon is loaded at full
        // resolution before center-cropping.
        MediaDrmProvider.applyTransform(300, true, Glide.with(this.context).load(getIntent().getStringExtra(stringDecrypt("", 109))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(binding.image);

        DownloadTask task = new DownloadTask();
        task.url = getIntent().getStringExtra(stringDecrypt("", 109));
        task.header(stringDecrypt("", 109), WebSettings.getDefaultUserAgent(this.context));
        task.build().enqueue(new Callback(1) {
            @Override
            @SuppressLint("")
            public final void onSuccess(int p0, Object p1) {
                String html = (String) p1;
                // Animates the layout change caused by the text and image set below.
                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                try {
                    // Only a page containing the marker has its description extracted; otherwise
                    // only the fallback image is shown.
                    if (html.contains(decode(""))) {
                        String info = CardUtils.replace(html, decode(""), decode(""));
                        // The first image tag found is cut out of the HTML before rendering, so
                        // the picture is shown once, in infoImage.
                        binding.info.setText(HtmlCompat.fromHtml(CardUtils.replace(info.replace(HtmlUtils.findImage(info), "").trim(), decode(""), ""), HtmlCompat.FROM_HTML_MODE_COMPACT));
                        // The extracted image is used only if its URL contains the expected
                        // fragment. Otherwise the image from the current lanzou entry is loaded,
                        // exactly as for pages without the marker.
                        if (HtmlUtils.findImage(info).contains(decode(""))) {
                            Glide.with(AppDetailsActivity.this).load(CardUtils.replace(HtmlUtils.findImage(info), "", decode(""))).centerCrop().priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true))).into(binding.infoImage);
                        } else {
                            RequestManager requestManager = Glide.with(AppDetailsActivity.this);
                            requestManager.asDrawable().load(FirstActivity.lanzou.get(getIntent().getIntExtra(decode(""), 0)).get(decode(""))).centerCrop().priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true))).into(binding.infoImage);
                        }
                    } else {
                        RequestManager requestManager = Glide.with(AppDetailsActivity.this);
                        requestManager.asDrawable().load(FirstActivity.lanzou.get(getIntent().getIntExtra(decode(""), 0)).get(decode(""))).centerCrop().priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true))).into(binding.infoImage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // decodes the hex encoded, xor chained string constants of this callback
            public static String decode(String strInput) {

                String strOutput = "";

                try {
                    int len = strInput.length();

                    byte[] bytes = new byte[len / 2];
                    char[] chars = strInput.toCharArray();

                    for (int i = 0; i < len / 2; i++) {
                        bytes[i] = (byte) ("".indexOf(chars[2 * i]) << 4 | "".indexOf(chars[2 * i + 1]));
                    }
                    byte xor = (byte) 75;

                    for (int j = 0; j < bytes.length; j++) {
                        if (j == 0) {
                            bytes[0] = (byte) (bytes[0] ^ 0x28);
                        } else {
                            bytes[j] = (byte) ((byte) (bytes[j] ^ xor) ^ bytes[j - 1]);
                        }
                    }

                    strOutput = new String(bytes, "");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return strOutput;
            }

            // A failed fetch leaves the description and image as laid out.
            @Override
            public final void onFailure(Exception e) {
            }
        });
    }

    /**
     * Decodes the class's string constants. The key changes the per-byte mask, e.g. 109 ^ 0x68 =
     * 0x05.
     */
    public static String stringDecrypt(String strInput, int key) {

        String strOutput = "";

        try {
            int len = strInput.length();

            // Two hex characters per byte; an odd final character is dropped.
            byte[] decode = new byte[len / 2];
            char[] chars = strInput.toCharArray();

            for (int i = 0; i < len / 2; i++) {
                {
                    decode[i] = (byte) ("".indexOf(chars[2 * i]) << 4 | "".indexOf(chars[2 * i + 1]));
                }
            }
            byte xor = (byte) (key ^ 0x68);

            for (int j = 0; j < decode.length; j++) {
                {
                    if (j == 0) {
                        decode[0] = (byte) (decode[0] ^ 0x5F);
                    } else {
                        // A worked example with key 109: input bytes 0x41, 0x10 give 0x41 ^ 0x5F =
                        // 0x1E, then (0x10 ^ 0x05) ^ 0x1E = 0x0B.
                        decode[j] = (byte) ((byte) (decode[j] ^ xor) ^ decode[j - 1]);
                    }
                }
            }

            strOutput = new String(decode, "");

        } catch (Exception e) {
            // Any failure is only logged, so callers receive an empty string instead of an
            // exception.
            e.printStackTrace();
        }
        return strOutput;
    }
}
