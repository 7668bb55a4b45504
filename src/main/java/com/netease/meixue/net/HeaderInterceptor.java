/*
 * Adds app and device identification headers to every OkHttp request passing through this
 * interceptor. Device values and the user agent are computed once in the constructor.
 * Authorization, did and source come from setters and are read again on each request. When no
 * authorization is stored, the attached AccountManager is asked to restoreToken before the headers
 * are decided.
 */
package com.netease.meixue.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.netease.meixue.AccountManager;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.NetworkUtils;
import com.netease.meixue.utils.ErrorHandler;

import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.Request;

import java.io.IOException;

public class HeaderInterceptor implements Interceptor {
    /**
     * These stay null until their setters are called, so requests sent before then carry no such
     * headers.
     */
    private String authorization = null;
    private String did = null;
    private Context context;
    private String source = null;
    private String platform;
    private String channel;
    private String appVersion;
    private String deviceId;
    private String resolution;
    private AccountManager session;
    private String userAgent;

    public HeaderInterceptor(Context context) {
        this.context = context;
        appVersion = DeviceUtils.getVersionName(this.context);
        deviceId = DeviceUtils.getAndroidId(this.context);
        platform = DeviceUtils.getDeviceType(this.context);
        // Screen size in width-by-height form, for example "1080x1920".
        resolution = DeviceUtils.getScreenWidth(this.context) + "x" + DeviceUtils.getScreenHeight(this.context);
        channel = DeviceUtils.getChannel(this.context);
        userAgent = "nemeixue/" + DeviceUtils.getVersionName(this.context) + " (" + android.os.Build.MODEL + "; Android " + android.os.Build.VERSION.SDK_INT + ")";
    }

    public void setSession(AccountManager session) {
        this.session = session;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // The builder starts from the incoming request. addHeader appends, so a same-named header
        // the request already has stays alongside the new one.
        Request.Builder original = chain.request().newBuilder();
        // Rebuilt on each request because carrier and network type are read live.
        original.addHeader("X-MZApp", buildQueryParams());
        original.addHeader("User-Agent", userAgent);

        if (TextUtils.isEmpty(authorization) && session != null) {
            // The field is re-read after this call, so any value stored in the meantime is sent on
            // this request.
            session.restoreToken();
        }

        if (!TextUtils.isEmpty(authorization)) {
            original.addHeader("Authorization", authorization);
        } else {
            // With no stored token, any Authorization header the caller set is stripped rather
            // than kept.
            original.removeHeader("Authorization");
        }
        if (!TextUtils.isEmpty(source)) {
            original.addHeader("X-MZSource", source);
        } else {
            original.removeHeader("X-MZSource");
        }
        // Unlike the headers above, X-Did is only added and never removed when empty.
        if (!TextUtils.isEmpty(did)) {
            original.addHeader("X-Did", did);
        }

        // header() replaces any existing Connection value instead of appending.
        original.header("Connection", "close");
        return chain.proceed(original.build());
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public String buildQueryParams() {
        // Only carrier, device, osVersion, deviceModel and resolution are URL-encoded; the other
        // values are inserted raw. The source parameter carries the channel value rather than the
        // source field, and buildNumber repeats appVersion.
        return "appVersion=" + appVersion +
                "&carrier=" + ErrorHandler.urlEncode(DeviceUtils.getNetworkOperatorName(context)) +
                "&channel=" + channel +
                "&daId=" + AnalyticsTracker.getDaDeviceId() +
                "&deviceId=" + deviceId +
                "&source=" + channel +
                "&device=" + ErrorHandler.urlEncode(android.os.Build.MODEL) +
                "&network=" + NetworkUtils.getNetworkType(context) +
                "&os=Android" +
                "&buildNumber=" + appVersion +
                "&osVersion=" + ErrorHandler.urlEncode(Build.VERSION.RELEASE) +
                "&platform=" + platform +
                "&deviceModel=" + ErrorHandler.urlEncode(DeviceUtils.getDeviceModel()) +
                "&protocolVersion=1.3.0" +
                "&resolution=" + ErrorHandler.urlEncode(resolution);
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
