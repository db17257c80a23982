/*
 * Runs an in-app browser on an AgentWeb view that opens the URL passed in the starting intent and
 * can hand the current page to a shared video parser. initActivity builds mAgentWeb, which the
 * title callback, back handling, reload and parsing all read afterwards. The options menu offers a
 * reload and a dialog listing FirstActivity.movies_api; confirming a choice passes that entry's
 * rule to getVideoUrl, which configures the VideoParser singleton and starts it with a
 * ParseResultCallback bound to this activity. onDestroy clears the singleton so a later screen
 * builds a fresh parser.
 */
package com.app.media;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.movie.activity.ActivityNavClickListener;
import com.app.wzrjk.base.BaseActivity;
import com.app.wzrjk.databinding.ActivityVideoParseBrowserBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebView;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import java.util.Objects;

import parser.VideoParser;
import utils.CardUtils;
import config.ParseConfig;

public class VideoParseBrowserActivity extends BaseActivity<ActivityVideoParseBrowserBinding> {

    /**
     * Assigned once in initActivity; every later use assumes it is non-null, so nothing may touch
     * it before initActivity runs.
     */
    private AgentWeb mAgentWeb;

    private final WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String s, Bitmap bitmap) {
        }

    };

    /**
     * Keeps the toolbar in step with the page: each received title becomes the toolbar title and
     * the WebView's current URL its subtitle, read through getAgentWeb.
     */
    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            binding.toolbar.setTitle(title);
            binding.toolbar.setSubtitle(getAgentWeb(VideoParseBrowserActivity.this).getWebCreator().getWebView().getUrl());
        }


    };

    /**
     * Shows a loading indicator and a toast, then reuses the shared VideoParser or creates one
     * with this activity when none exists.
     */
    private void getVideoUrl(String rule) {
        CardUtils.showLoading(context);
        Toast.makeText(context, stringDecrypt("", 97), Toast.LENGTH_SHORT).show();
        Activity activity = (Activity) context;
        if (VideoParser.instance == null) {
            VideoParser.instance = new VideoParser(activity);
        }
        VideoParser parser = VideoParser.instance;
        // Timeouts, listener and config are overwritten on every call, so settings from an earlier
        // run never carry over; a fresh ParseConfig is made each time.
        parser.parseTimeout = 50000L;
        parser.connectTimeout = 15000L;
        // userAgent is static, so the default WebView user agent set here applies to every parser
        // instance.
        VideoParser.userAgent = WebSettings.getDefaultUserAgent(context);
        parser.listener = new ParseResultCallback(this);
        parser.config = new ParseConfig();
        // The target is the rule text followed directly by the URL now showing, with no separator
        // or encoding; rule R and page URL U give RU, so the rule must end where the page URL
        // should begin.
        parser.parseUrl = new StringBuilder(rule).append(mAgentWeb.getWebCreator().getWebView().getUrl()).toString();
        parser.start();
    }

    private void closePage(View view) {
        finish();
    }

    /**
     * An AutoTransition on the root animates the layout change as the tip disappears.
     */
    private void hideTip(View view) {
        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
        binding.tipLayout.setVisibility(View.GONE);
    }

    // Decodes a hex string whose bytes are XOR-chained with the given key.
    public static String stringDecrypt(String s, int key) {
        // Each two characters give one byte from their positions in a lookup alphabet, high nibble
        // first; an odd trailing character is dropped.
        try {
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // With key 97 the mask is 0x61 ^ 0x1c = 0x7d; the first byte is XORed only with 0x14
            // and each later one with the previous decoded byte and the mask, so decoding runs
            // strictly left to right.
            byte mask = (byte) (key ^ 0x1c);
            byte last = (byte) (bytes[0] ^ 0x14);
            bytes[0] = last;
            for (int i = 1; i < length; i++) {
                last = (byte) (last ^ bytes[i] ^ mask);
                bytes[i] = last;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any decoding exception is printed and an empty string returned.
            e.printStackTrace();
            return "";
        }
    }

    public static void closePage(VideoParseBrowserActivity activity, View view) {
        activity.closePage(view);
    }

    public static void hideTip(VideoParseBrowserActivity activity, View view) {
        activity.hideTip(view);
    }

    /**
     * Lets the anonymous chrome client and other classes read mAgentWeb; it returns null until
     * initActivity has built it.
     */
    public static AgentWeb getAgentWeb(VideoParseBrowserActivity activity) {
        return activity.mAgentWeb;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.transparentStatusBar();
        bar.titleBar(binding.toolbar);
        bar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        bar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        bar.init();
        binding.toolbar.setTitle(R.string.menu_open_url);
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new ActivityNavClickListener(6, this));

        // The browser fills binding.web at match-parent size (-1, -1), shows a progress bar in the
        // theme's primary colour, uses the chrome client for titles, sets opening other pages to
        // DISALLOW and intercepts unknown URLs, then loads the URL from the intent extra.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.web, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(ContextCompat.getColor(context, R.color.md_theme_primary))
                .setWebView(new AgentWebView(context))
                .setWebChromeClient(mWebChromeClient)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra(stringDecrypt("", 97)));
        // Over-scroll effects are turned off on the underlying WebView.
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        binding.tipHide.setOnClickListener(new NavigationClickListener2(5, this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // the shared parser may hold this screen: let it go with it
        VideoParser.instance = null;
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onBackPressed() {
        // Back first steps through the page history; only when mAgentWeb.back() has nothing to go
        // back to does the screen close with its exit transition, and since super is not called
        // the lint warning is suppressed.
        if (!mAgentWeb.back()) {
            supportFinishAfterTransition();
        }
    }



    /**
     * Item ids 0 and 1 are the cases handled in onOptionsItemSelected; both stay visible as action
     * buttons, the first with a refresh icon.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 0, 0, stringDecrypt("", 97)).setIcon(R.drawable.ic_refresh).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(0, 1, 0, stringDecrypt("", 97)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case 0:
                mAgentWeb.getWebCreator().getWebView().reload();
                break;
            case 1:
                // Each label comes from one map in FirstActivity.movies_api, so items[i] matches
                // movies_api.get(i) and the chosen list position indexes straight back into it.
                String[] items = new String[FirstActivity.movies_api.size()];
                for (int i = 0; i < FirstActivity.movies_api.size(); i++) {
                    items[i] = String.valueOf(FirstActivity.movies_api.get(i).get(stringDecrypt("", 97)));
                }
                AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                        .setPositiveButton(stringDecrypt("", 97), (v, vv) -> {
                            // The position is read when the positive button is pressed; the list
                            // starts with the first item checked, and -1, meaning nothing checked,
                            // skips parsing.
                            int checkedItem = ((AlertDialog) v).getListView().getCheckedItemPosition();
                            if (checkedItem != -1) {
                                getVideoUrl(String.valueOf(FirstActivity.movies_api.get(checkedItem).get(stringDecrypt("", 97))));
                            }
                        })
                        .setNegativeButton(stringDecrypt("", 97), null)
                        .setSingleChoiceItems(items, 0, null)
                        .create();
                dialog.setTitle(stringDecrypt("", 97));
                dialog.show();
                break;
        }
        // Both handled ids still return the superclass result.
        return super.onOptionsItemSelected(item);
    }

}
