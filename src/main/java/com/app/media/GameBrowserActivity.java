/*
 * Full-screen in-app browser that opens the URL passed in its starting Intent. initActivity hides
 * the system bars, embeds an AgentWeb-managed AgentWebView into binding.web, loads the page, then
 * tunes zoom and scaling on the underlying WebView. Back walks the page history before closing the
 * screen, and the WebView is destroyed together with the activity. mAgentWeb is set in
 * initActivity, and onBackPressed and onDestroy dereference it without a null check.
 */
package com.app.media;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.app.wzrjk.base.BaseActivity;
import com.app.wzrjk.databinding.ActivityGameBrowserBinding;
import com.google.android.material.color.MaterialColors;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebView;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

public class GameBrowserActivity extends BaseActivity<ActivityGameBrowserBinding> {

	private AgentWeb mAgentWeb;
	/**
	 * Overrides nothing, so AgentWeb's default page-loading behaviour applies.
	 */
	private WebViewClient mWebViewClient = new WebViewClient() {
		
	};
	private final WebChromeClient mWebChromeClient = new WebChromeClient() {
		
		// Passes the page title on unchanged; this screen does not display it.
		@Override
		public final void onReceivedTitle(WebView view, String title) {
			final WebView _webView = view;
			final String _title = title;
			super.onReceivedTitle(_webView, _title);
		}
	};
	
	@Override
	@SuppressLint("ResourceAsColor")
	public void initActivity(Bundle savedInstanceState) {
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.transparentStatusBar();
		immersionBar.fullScreen(true);
		immersionBar.init();
		// Hides the status and navigation bars on top of ImmersionBar's full-screen flag, so the
		// page covers the whole display.
		WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView())
		.hide(WindowInsetsCompat.Type.systemBars());
		
		
		// The parent gets -1 (MATCH_PARENT) in both directions, and DISALLOW keeps links from
		// being opened in another app. The URL comes from an intent extra whose key is produced by
		// stringDecrypt with key 59.
		mAgentWeb = AgentWeb.with((Activity)context)
		.setAgentWebParent(binding.web, new LinearLayout.LayoutParams(-1,-1))
		.useDefaultIndicator(MaterialColors.getColor(context, androidx.constraintlayout.widget.R.attr.colorPrimary, R.color.md_theme_primary))
		.setWebChromeClient(mWebChromeClient)
		.setWebViewClient(mWebViewClient)
		.setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
		.interceptUnkownUrl()
		.setWebView(new AgentWebView(context))
		.createAgentWeb()
		.ready()
		.go(getIntent().getStringExtra(stringDecrypt("", 59)));
		mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);
		
		// Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
		mAgentWeb.getWebCreator().getWebView().getSettings().setBuiltInZoomControls(true);
		mAgentWeb.getWebCreator().getWebView().getSettings().setDisplayZoomControls(false);
		mAgentWeb.getWebCreator().getWebView().getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
		// A wide viewport with overview mode and an initial scale of 1 lets the page be laid out
		// at its own width and then shrunk to fit the screen.
		mAgentWeb.getWebCreator().getWebView().getSettings().setUseWideViewPort(true);
		mAgentWeb.getWebCreator().getWebView().getSettings().setLoadWithOverviewMode(true);
		mAgentWeb.getWebCreator().getWebView().setInitialScale(1);
	}
	
	
	// Decodes a hex-encoded string whose bytes are XOR-chained with the key.
	public static String stringDecrypt(String str, int key) {
		try{
				int LEN = str.length() / 2;
				char[] items = str.toCharArray();
				byte[] rs = new byte[LEN];
				for (int i = 0; i < LEN; i++) {
					rs[i] = (byte) (("".indexOf(items[i * 2]) << 4) | "".indexOf(items[i * 2 + 1]));
				}
				// With key 59, k = 59 ^ 2 = 57; the first byte uses its own mask, 0x4a.
				byte k = (byte) (key ^ 2);
				rs[0] = (byte) (rs[0] ^ 0x4a);
				for (int i = 1; i < rs.length; i++) {
					rs[i] = (byte) (rs[i] ^ rs[i - 1] ^ k);
				}
				return new String(rs, "");
					} catch (Exception e) {
				e.printStackTrace();
			}
		return "";
	}
	
	/**
	 * super is not called, so the activity closes only through finish() once the WebView has no
	 * earlier page to return to.
	 */
	@SuppressLint("MissingSuperCall")
	@Override
	public void onBackPressed() {
		if (mAgentWeb.getWebCreator().getWebView().canGoBack()) {
			mAgentWeb.getWebCreator().getWebView().goBack();
		}
		else {
			finish();
		}
	}
	
	@Override
	public void onDestroy() {
		// The WebView is destroyed before super.onDestroy(), which relies on initActivity having
		// created mAgentWeb.
		mAgentWeb.getWebCreator().getWebView().destroy();
		super.onDestroy();
	}
}
