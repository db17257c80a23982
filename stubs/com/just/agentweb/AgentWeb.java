// A stand-in for the unserved library AgentWeb, written from this app's calls: a WebView put into a parent view.
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

public class AgentWeb {
    private final WebCreator webCreator;

    AgentWeb(WebCreator webCreator) {
        this.webCreator = webCreator;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.requireActivity());
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    // Goes one page back in the web history when there is one; says whether it did.
    public boolean back() {
        // Only walks history; AgentWeb's back() first lets its event handler leave full-screen
        // video.
        WebView webView = webCreator.getWebView();
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;
        private int indicatorColor;
        private WebChromeClient webChromeClient;
        private WebViewClient webViewClient;
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays;
        private boolean interceptUnknownUrl;
        private WebView webView;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        // A thin progress bar in this colour along the top of the page while it loads
        public Builder useDefaultIndicator(int color) {
            indicator = true;
            indicatorColor = color;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public Builder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            this.openOtherPageWays = openOtherPageWays;
            return this;
        }

        // Links that no app on the device can open are dropped instead of loaded as pages
        public Builder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        public Builder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            WebView view = webView != null ? webView : new WebView(activity);
            view.getSettings().setJavaScriptEnabled(true);
            view.getSettings().setDomStorageEnabled(true);
            WebViewClient viewClient = webViewClient != null ? webViewClient : new WebViewClient();
            viewClient.openOtherPageWays = openOtherPageWays;
            viewClient.interceptUnknownUrl = interceptUnknownUrl;
            view.setWebViewClient(viewClient);
            WebChromeClient chromeClient = webChromeClient != null ? webChromeClient : new WebChromeClient();
            view.setWebChromeClient(chromeClient);

            FrameLayout container = new FrameLayout(activity);
            container.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            if (indicator) {
                // A plain ProgressBar here; the library draws its own WebIndicator view.
                ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
                progressBar.setMax(100);
                progressBar.setProgressTintList(ColorStateList.valueOf(indicatorColor));
                int height = Math.round(3 * activity.getResources().getDisplayMetrics().density);
                container.addView(progressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
                chromeClient.indicator = progressBar;
            }
            return new PreAgentWeb(new AgentWeb(new WebCreator(view, container)), parent, layoutParams);
        }
    }
}
