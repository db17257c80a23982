/*
 * Callers set the public fields, then call start; each start ends any run in progress, creates a
 * fresh WebView, links the config back to this parser and arms the timeout. Results reach finish
 * on the main looper, from config through found or from the timeout with no URL. finish needs the
 * sender to be the current config and a WebView still live, so only the first result of a run
 * reaches listener.
 */
package parser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import config.ParseConfig;

/**
 * The app's web video parser: it opens parseUrl (a parse address joined to a page's address) in a
 * WebView that is never shown, with the given user agent, and config watches every request the page
 * makes. The first video address it finds goes to listener.onSuccess; when parseTimeout passes
 * first, listener.onFailure. Both come on the main thread, once per start().
 */
public class VideoParser {
    public static VideoParser instance;
    /**
     * Shared by every parser: set on the WebView and sent by ParseConfig's HEAD requests; when
     * null, the WebView keeps its default and no header is sent.
     */
    public static String userAgent;

    public long parseTimeout;
    public long connectTimeout;
    public ParseListener listener;
    public ParseConfig config;
    public String parseUrl;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A null URL makes finish report failure, after the same config and WebView check.
     */
    private final Runnable timeout = () -> finish(config, null);
    private WebView webView;

    public VideoParser(Activity activity) {
        this.activity = activity;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void start() {
        // Cancels the earlier timeout and destroys the earlier WebView before the new one is
        // created.
        stop();
        // Must come before loading, since ParseConfig reads parser.connectTimeout and calls
        // parser.found from the first request on.
        config.parser = this;
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUserAgentString(userAgent);
        webView.setWebViewClient(config);
        // Armed before loading; with parseTimeout 15000, failure is reported 15 s after start
        // unless a video is found first.
        handler.postDelayed(timeout, parseTimeout);
        webView.loadUrl(parseUrl);
    }

    // Called by config, on a thread of the WebView, with a video address the page asked for
    public void found(ParseConfig from, String url) {
        // Hops to the main thread because finish touches the WebView; several finds in one run
        // each post, and only the first gets past the check in finish.
        handler.post(() -> finish(from, url));
    }

    // Ends the current parse (a late answer of an earlier one is dropped)
    private void finish(ParseConfig from, String url) {
        // A different config, or a run already finished or stopped, ends here without calling
        // listener.
        if (from != config || webView == null) {
            return;
        }
        // stop runs before the listener, so a listener that calls start again begins from a clean
        // state.
        stop();
        if (url != null) {
            listener.onSuccess(new ParseResult(url));
        } else {
            listener.onFailure();
        }
    }

    private void stop() {
        handler.removeCallbacks(timeout);
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
    }

    public interface ParseListener {
        void onSuccess(ParseResult result);

        void onFailure();
    }
}
