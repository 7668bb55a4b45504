/*
 * Turns the GSLB server's reply into the request's NEGslbOutParam, then wakes any thread waiting
 * on the request's lock. Success, bad status, bad JSON and transport failure all end in finish(),
 * so a waiter is released whatever happened. On the error paths outParam is left partly or wholly
 * unset.
 */
package com.netease.neliveplayer.proxy;

import android.util.Log;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills a GSLB request's result from the server's answer (requestId, pullUrls, sdkParas with the
 * SdkParams names, uploadLog) and wakes the player waiting on it.
 */
public class GslbResponseHandler implements HttpRequest.ResponseHandler {
    private final GslbRequest request;

    public GslbResponseHandler(GslbRequest request) {
        this.request = request;
    }

    @Override
    public void onResponse(int code, String body) {
        if (code == HttpURLConnection.HTTP_OK) {
            try {
                parse(new JSONObject(body), request.outParam);
            } catch (JSONException e) {
                log(Log.ERROR, "gslb response is not json: " + e.getMessage(), "error");
            }
        } else {
            log(Log.ERROR, "gslb response code: " + code, "error");
        }
        finish();
    }

    @Override
    public void onFailure(Exception e) {
        log(Log.ERROR, "gslb request failed: " + e.getMessage(), "error");
        finish();
    }

    static void parse(JSONObject json, NEGslbOutParam out) {
        out.requestId = json.optString("requestId", null);
        out.pullUrls = json.optJSONArray("pullUrls");
        JSONObject paras = json.optJSONObject("sdkParas");
        if (paras != null) {
            SdkParams params = new SdkParams();
            // Every public int field of SdkParams is read from the sdkParas key with the same
            // name; a missing or non-numeric key gives 0, so a new int field needs no change here.
            for (Field field : SdkParams.class.getFields()) {
                try {
                    if (field.getType() == int.class) field.setInt(params, paras.optInt(field.getName()));
                } catch (IllegalAccessException e) {
                    // public fields
                }
            }
            // A top-level uploadLog wins; sdkParas.uploadLog is used only when that one is absent
            // or not a boolean, and false when both are.
            params.uploadLog = json.optBoolean("uploadLog", paras.optBoolean("uploadLog"));
            out.sdkParams = params;
        }
    }

    private void finish() {
        synchronized (request.lock) {
            request.waitFinished = true;
            request.lock.notifyAll();
        }
    }

    private void log(int level, String msg, String tag) {
        if (request.logUtil != null && GslbRequest.logLevel <= level) {
            request.logUtil.log(level, msg, tag);
        }
    }
}
