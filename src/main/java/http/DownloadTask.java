/*
 * Builds and sends a GET. Callers set url, headers and params directly or through chaining
 * methods, then call enqueue, which turns them into an OkHttp request sent on OkHttp's own
 * threads. Every outcome, an unparsable URL included, goes through deliver to the main looper,
 * where one of onSuccess or onFailure runs once per enqueue. Subclasses replace only newRequest,
 * which supplies the URL and body; enqueue always adds the headers.
 */
package http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import util.Callback;

/**
 * The app's GET request on OkHttp: url, headers and query params. The answer (or the failure, also a
 * bad address) goes to a util.Callback on the main thread.
 */
public class DownloadTask {
    /**
     * Package-wide client, so GET and POST requests share one connection pool and dispatcher.
     */
    static final OkHttpClient CLIENT = new OkHttpClient();

    public String url;
    public HashMap<String, String> headers = new HashMap<>();
    public HashMap<String, String> params = new HashMap<>();

    /**
     * A second call with the same name overwrites the first, since headers is a map and
     * builder.header also replaces.
     */
    public DownloadTask header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public DownloadTask addHeader(String name, String value) {
        return header(name, value);
    }

    public DownloadTask addParam(String name, String value) {
        params.put(name, value);
        return this;
    }

    /**
     * build, get, request, getRequest and newCall change nothing and return this; only enqueue or
     * execute sends.
     */
    public DownloadTask build() {
        return this;
    }

    public DownloadTask get() {
        return this;
    }

    public DownloadTask request() {
        return this;
    }

    public DownloadTask getRequest() {
        return this;
    }

    public DownloadTask newCall() {
        return this;
    }

    protected Request.Builder newRequest() {
        // HttpUrl.get throws IllegalArgumentException when url is not a valid http or https
        // address; enqueue reports that through onFailure.
        HttpUrl.Builder address = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                address.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        return new Request.Builder().url(address.build());
    }

    public void enqueue(Callback callback) {
        Request request;
        try {
            Request.Builder builder = newRequest();
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
            request = builder.build();
        } catch (IllegalArgumentException | NullPointerException e) {
            deliver(callback, 0, null, e);
            return;
        }
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Try-with-resources closes the response once the body is read, releasing its
                // connection.
                try (Response reply = response) {
                    // The whole body is read into memory; any HTTP status, 404 included, still
                    // goes to onSuccess with its code.
                    String text = reply.body().string();
                    // A kind 0 callback gets {contentType, text}, with an empty type when the
                    // header is missing; any other kind gets the text alone.
                    Object body = callback.kind == 0 ? new String[]{reply.header("Content-Type", ""), text} : text;
                    deliver(callback, reply.code(), body, null);
                } catch (IOException e) {
                    deliver(callback, 0, null, e);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, 0, null, e);
            }
        });
    }

    /**
     * Same as enqueue; it never blocks the caller.
     */
    public void execute(Callback callback) {
        enqueue(callback);
    }

    /**
     * Posts through a new main-looper Handler, so the callback runs after the current main-thread
     * work even when deliver is called on the main thread.
     */
    static void deliver(Callback callback, int code, Object body, Exception error) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                callback.onFailure(error);
            } else {
                callback.onSuccess(code, body);
            }
        });
    }
}
