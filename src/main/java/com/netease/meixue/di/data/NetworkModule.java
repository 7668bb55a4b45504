/*
 * Dagger module that builds the app's HTTP stack. The constructor makes a persistent cookie jar
 * and a header interceptor, and setApp hands the account holder to that interceptor.
 * provideApiService assembles an OkHttp client with cookies, headers, offline caching, a custom
 * TLS setup and timeouts behind a Retrofit MeixueApi, while a second, bare client serves
 * NosImageApi. setApp must run before provideApiService for the call adapter to receive the
 * account holder.
 */
package com.netease.meixue.di.data;

import android.content.Context;
import android.text.TextUtils;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.netease.meixue.AccountManager;
import com.netease.meixue.data.api.MeixueApi;
import com.netease.meixue.data.api.NosImageApi;
import com.netease.meixue.net.ErrorHandlerCallAdapterFactory;
import com.netease.meixue.net.HeaderInterceptor;
import com.netease.meixue.network.SimpleApiInterceptor;
import com.netease.meixue.utils.NetworkUtils;
import com.netease.meixue.utils.PinnedHostnameVerifier;
import com.netease.meixue.utils.logging.Logger;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

/**
 * Each instance holds one cookie jar, one header interceptor and one lazily made okhttp3.Cache, shared by
 * the provider methods below.
 */
@Module
public class NetworkModule {
    /**
     * This field is created lazily by whichever of provideApiService or provideHttpCache runs
     * first; both check it, so one module instance shares one cache.
     */
    private okhttp3.Cache httpCache;
    private PersistentCookieJar cookieJar;
    private HeaderInterceptor sessionManager;
    private Context context;
    private String baseUrl;
    /**
     * This field stays null until setApp runs; provideApiService reads it when it builds the
     * error-handling call adapter.
     */
    private AccountManager appHolder;
    // Copies the request's Cache-Control onto the response and drops Pragma.
    private final okhttp3.Interceptor networkInterceptor = new okhttp3.Interceptor() {
        @Override
        public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
            okhttp3.Request request = chain.request();
            // The value is taken from the request so the response carries the caller's policy.
            // Network interceptors run after OkHttp's cache step, so this rewrite happens before
            // the response is stored.
            String cacheControl = request.cacheControl().toString();
            return chain.proceed(request).newBuilder().header("Cache-Control", cacheControl).removeHeader("Pragma").build();
        }
    };
    // Without a network, forces cached responses unless the request asked for no-cache.
    private final okhttp3.Interceptor offlineCacheInterceptor = new okhttp3.Interceptor() {
        Set<String> cacheKeys = new HashSet();

        @Override
        public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
            okhttp3.Request request = chain.request();
            if (!NetworkUtils.isNetworkAvailable(NetworkModule.this.context)) {
                if (request != null && request.cacheControl() != null) {
                    String cacheControl = request.cacheControl().toString();
                    // An empty directive string, or exactly "no-cache", leaves the request
                    // unchanged; "no-cache, max-age=0" does not equal "no-cache" and is still
                    // forced to the cache.
                    if (!TextUtils.isEmpty(cacheControl) && !cacheControl.equals("no-cache")) {
                        request = request.newBuilder().cacheControl(okhttp3.CacheControl.FORCE_CACHE).build();
                    }
                }
                okhttp3.Response response = null;
                try {
                    // If proceeding throws, the trace is printed, response stays null, and control
                    // falls to the final chain.proceed, which tries the request once more.
                    response = chain.proceed(request);
                    if (response == null) {
                        response = new okhttp3.Response.Builder().build();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (response != null) {
                    // max-stale is counted in seconds: 2419200 / 86400 = 28 days of accepted
                    // staleness on the rewritten response.
                    return response.newBuilder().header("Cache-Control", "public, only-if-cached, max-stale=2419200").removeHeader("Pragma").build();
                }
            }
            return chain.proceed(request);
        }
    };

    public NetworkModule(String baseUrl, Context context) {
        this.baseUrl = baseUrl;
        this.context = context;
        // SetCookieCache keeps cookies in memory, while SharedPrefsCookiePersistor writes them to
        // the context's shared preferences, so cookies outlive the process.
        this.cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context));
        this.sessionManager = new HeaderInterceptor(context);
    }

    public void setApp(AccountManager app) {
        this.appHolder = app;
        this.sessionManager.setSession(this.appHolder);
    }

    @Provides
    @Singleton
    MeixueApi provideApiService() {
        if (this.httpCache == null) {
            // 104857600 bytes is 100 × 1024 × 1024, a 100 MiB cap for the http_cache directory
            // under the app's cache dir.
            this.httpCache = new okhttp3.Cache(new File(this.context.getCacheDir(), "http_cache"), 104857600);
        }
        okhttp3.OkHttpClient.Builder okHttpClientbuilder = new okhttp3.OkHttpClient.Builder();
        // Application interceptors run in the order they are added, so the header interceptor sees
        // each request before the offline-cache interceptor rewrites it.
        okHttpClientbuilder.cookieJar(this.cookieJar).addInterceptor(this.sessionManager).addInterceptor(this.offlineCacheInterceptor).addNetworkInterceptor(this.networkInterceptor).cache(this.httpCache);
        try {
            PinnedHostnameVerifier pinnedHostnameVerifier = new PinnedHostnameVerifier(this.context);
            okHttpClientbuilder.hostnameVerifier(pinnedHostnameVerifier.getHostnameVerifier());
            okHttpClientbuilder.sslSocketFactory(pinnedHostnameVerifier.createSocketFactory(), pinnedHostnameVerifier.getX509TrustManager());
        } catch (GeneralSecurityException | IOException | RuntimeException ex) {
            // On any failure here, the client keeps OkHttp's default hostname verifier and socket
            // factory, and only a warning is logged.
            Logger.warnMessage(ex.getMessage());
        }
        // Connections time out after 5 seconds and reads after 20, and connection failures are
        // retried.
        okhttp3.OkHttpClient okHttpClient = okHttpClientbuilder.connectTimeout(5, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).retryOnConnectionFailure(true).build();
        return new retrofit2.Retrofit.Builder().client(okHttpClient).baseUrl(this.baseUrl).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).addCallAdapterFactory(ErrorHandlerCallAdapterFactory.create(this.context, this.appHolder)).build().create(MeixueApi.class);
    }

    @Provides
    @Singleton
    NosImageApi provideSimpleApiService() {
        // This client shares none of the cookie jar, cache, header interceptor, custom TLS setup
        // or timeouts of the MeixueApi client; it uses RxJava call adapting against the same base
        // URL.
        okhttp3.OkHttpClient.Builder okHttpClientbuilder = new okhttp3.OkHttpClient.Builder();
        okHttpClientbuilder.addInterceptor(new SimpleApiInterceptor());
        okhttp3.OkHttpClient okHttpClient = okHttpClientbuilder.build();
        return new retrofit2.Retrofit.Builder().client(okHttpClient).baseUrl(this.baseUrl).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).addCallAdapterFactory(retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.create()).build().create(NosImageApi.class);
    }

    @Provides
    @Singleton
    PersistentCookieJar provideCookieJar() {
        // The jar returned is the one made in the constructor, so injected consumers see the same
        // cookies as the MeixueApi client.
        return this.cookieJar;
    }

    @Provides
    @Singleton
    HeaderInterceptor provideSessionManager() {
        return this.sessionManager;
    }

    @Provides
    @Singleton
    okhttp3.Cache provideHttpCache() {
        if (this.httpCache == null) {
            this.httpCache = new okhttp3.Cache(new File(this.context.getCacheDir(), "http_cache"), 104857600);
        }
        return this.httpCache;
    }
}
