/*
 * Runs a WebView with scripts and DOM storage on, through its own WebViewClient whose three
 * callbacks share the failed flag. A main-frame error sets the flag and delivers "" at once.
 * onPageFinished, unless the flag is set, reads the rendered outerHTML by script and delivers it
 * unquoted. setHtmlCallback has to come before loading, or the results are dropped.
 */
package webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONTokener;

/**
 * A WebView that is never shown: it loads a page, lets its scripts run and hands the page's HTML
 * to the callback on the UI thread ("" when the page fails to load).
 */
public class HtmlWebView extends WebView {

    public interface HtmlCallback {
        boolean onHtml(String html);
    }

    private HtmlCallback htmlCallback;

    /**
     * Keeps onPageFinished from also delivering the error page's HTML after an error has already
     * delivered "".
     */
    private boolean failed;

    @SuppressLint("SetJavaScriptEnabled")
    public HtmlWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Cleared at each start so that one failed load does not silence the next.
                failed = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (failed) {
                    return;
                }
                view.evaluateJavascript("document.documentElement.outerHTML", value -> deliver(unquote(value)));
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors of images, scripts and other sub-resources are ignored, so the page still
                // delivers its HTML.
                if (request.isForMainFrame()) {
                    failed = true;
                    deliver("");
                }
            }
        });
    }

    public void setHtmlCallback(HtmlCallback htmlCallback) {
        this.htmlCallback = htmlCallback;
    }

    private void deliver(String html) {
        if (htmlCallback != null) {
            htmlCallback.onHtml(html);
        }
    }

    // evaluateJavascript hands back a JSON value: the HTML as a quoted string.
    private static String unquote(String value) {
        // A reply "\"<p>x</p>\"" parses to <p>x</p> with its JSON escapes undone; a reply of null
        // parses to JSONObject.NULL, which is not a String, so "" is delivered.
        try {
            Object html = new JSONTokener(value).nextValue();
            return html instanceof String ? (String) html : "";
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }
}
