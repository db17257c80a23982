// A stand-in for the unserved library AgentWeb, written from this app's calls: holds the web view and its frame.
package com.just.agentweb;

import android.webkit.WebView;
import android.widget.FrameLayout;

public class WebCreator {
    private final WebView webView;
    private final FrameLayout webParentLayout;

    WebCreator(WebView webView, FrameLayout webParentLayout) {
        this.webView = webView;
        this.webParentLayout = webParentLayout;
    }

    public WebView getWebView() {
        return webView;
    }

    FrameLayout getWebParentLayout() {
        return webParentLayout;
    }
}
