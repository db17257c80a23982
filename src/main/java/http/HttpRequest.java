/*
 * A POST form of DownloadTask: only the URL and body differ, while headers, sending and
 * main-thread delivery are inherited.
 */
package http;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * The app's form POST on OkHttp: like DownloadTask, but the params go in the form body.
 */
public class HttpRequest extends DownloadTask {

    public HttpRequest add(String name, String value) {
        addParam(name, value);
        return this;
    }

    public HttpRequest post() {
        return this;
    }

    @Override
    protected Request.Builder newRequest() {
        // Params are form-urlencoded into the body in HashMap order instead of being added to the
        // URL.
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
        }
        // url is used as given; a malformed or null url throws here, and enqueue reports it as a
        // failure.
        return new Request.Builder().url(url).post(form.build());
    }
}
