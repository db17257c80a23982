/*
 * Decides, for each resource the parser's off-screen page loads, whether it is a video, and
 * reports each hit to the VideoParser in parser without changing the load. The checks run in
 * order: a non-http address is rejected, then the URL path is matched against the video and
 * page-part suffix lists, and only an unmatched path costs a blocking HEAD request.
 * VideoParser.start sets parser before loading, and it must be set before any request arrives.
 */
package config;

import android.net.Uri;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import parser.VideoParser;

/**
 * The rule of parser.VideoParser, as the WebViewClient of its page: every address the page asks for
 * is looked at on the WebView's own thread. A path ending in a video type is a video. A path without
 * the type of a page part (script, style, image, font, page) is asked for its type with a HEAD
 * request (connectTimeout); a video or playlist type makes it a video.
 */
public class ParseConfig extends WebViewClient {
    /**
     * Matched against the path alone, so a query such as ?t=1 after .mp4 still counts; the match
     * ignores case.
     */
    private static final Pattern VIDEO = Pattern.compile(".*\\.(m3u8|mp4|flv|f4v|m4v|mov|mkv|webm|avi|wmv|3gp)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern PAGE_PART = Pattern.compile(".*\\.(js|css|html?|php|aspx?|jsp|json|xml|txt|png|jpe?g|gif|webp|bmp|ico|svg|woff2?|ttf|otf|eot|map)$", Pattern.CASE_INSENSITIVE);

    /**
     * Each check derives a builder from this one client, so per-parser timeouts apply while the
     * connection pool stays shared.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public VideoParser parser;

    @Override
    @SuppressWarnings("deprecation")
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if (isVideo(url)) {
            parser.found(this, url);
        }
        // Returning null lets the WebView load every request normally, videos included.
        return null;
    }

    private boolean isVideo(String url) {
        // Drops data:, blob:, about: and similar schemes; https passes because it also starts with
        // http.
        if (!url.startsWith("http")) {
            return false;
        }
        // String.valueOf turns a null path into the text null, which matches neither pattern and
        // so goes on to the HEAD check.
        String path = String.valueOf(Uri.parse(url).getPath());
        if (VIDEO.matcher(path).matches()) {
            return true;
        }
        if (PAGE_PART.matcher(path).matches()) {
            return false;
        }
        // Runs synchronously on the thread that called shouldInterceptRequest, so each unknown
        // resource can hold that thread up to connectTimeout to connect and again to read.
        OkHttpClient client = CLIENT.newBuilder()
                .connectTimeout(parser.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(parser.connectTimeout, TimeUnit.MILLISECONDS)
                .build();
        Request.Builder request = new Request.Builder().url(url).head();
        if (VideoParser.userAgent != null) {
            request.header("User-Agent", VideoParser.userAgent);
        }
        try (Response response = client.newCall(request.build()).execute()) {
            // A missing Content-Type falls back to an empty default, so neither test below
            // matches.
            String type = response.header("Content-Type", "").toLowerCase();
            // For example video/mp4 or application/vnd.apple.mpegurl with a 200 passes; a 404 with
            // a video type does not.
            return response.isSuccessful() && (type.startsWith("video/") || type.contains("mpegurl"));
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }
}
