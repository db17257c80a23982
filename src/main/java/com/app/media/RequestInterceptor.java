/*
 * An OkHttp interceptor that passes the chain's request on and returns whatever response the rest
 * of the chain gives, with no header, body or retry changes.
 */
package com.app.media;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The interceptor RandomBeautiesActivity.ResolveVideoTask puts on its OkHttp client: it sends each
 * request on unchanged.
 */
public final class RequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
