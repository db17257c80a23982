/*
 * Each subclass fixes kind in its constructor, which picks the body shape DownloadTask passes to
 * onSuccess.
 */
package util;

/**
 * The app's HTTP callback base. The request helpers (http.DownloadTask, http.HttpRequest) call it on
 * the main thread. kind 1 hands the body as a String; kind 0 hands a String[] of the reply's
 * Content-Type and its body.
 */
public abstract class Callback {
    public final int kind;

    public Callback(int kind) {
        this.kind = kind;
    }

    /**
     * code is the HTTP status of any reply, errors such as 404 included; failures with no reply go
     * to onFailure instead.
     */
    public abstract void onSuccess(int code, Object body);

    public abstract void onFailure(Exception e);
}
