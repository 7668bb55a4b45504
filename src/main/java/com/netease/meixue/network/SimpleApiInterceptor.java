package com.netease.meixue.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor of the plain API client: it sends each request without session state and closes
 * the connection afterwards, as HeaderInterceptor does for the main client.
 */
public class SimpleApiInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .removeHeader("Authorization")
                .header("Connection", "close")
                .build();
        return chain.proceed(request);
    }
}
