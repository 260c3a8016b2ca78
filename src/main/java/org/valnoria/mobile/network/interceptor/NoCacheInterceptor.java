package org.valnoria.mobile.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Written from its callers: a network interceptor that asks every server for a fresh answer and
 * marks every answer as not to be cached, so the app always reads current data.
 */
public class NoCacheInterceptor implements Interceptor {
    private static final String CACHE_CONTROL = "Cache-Control";
    private static final String NO_CACHE = "no-cache, no-store";

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The request asks any cache on the way to check with the server.
        Response response = chain.proceed(chain.request().newBuilder()
                .header(CACHE_CONTROL, "no-cache")
                .build());
        return response.newBuilder()
                .removeHeader("Pragma")
                .header(CACHE_CONTROL, NO_CACHE)
                .build();
    }
}
