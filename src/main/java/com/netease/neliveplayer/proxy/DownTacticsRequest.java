/*
 * Posts the stream URL plus the device facts from SdkInfoCollector to the GSLB service. It returns
 * the SdkParams parsed from the reply, or a default one with every field zero or false.
 */
package com.netease.neliveplayer.proxy;

import android.content.Context;

import com.netease.neliveplayer.NELogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/** Asks the GSLB service for a stream's buffer parameters and waits for the answer. */
public class DownTacticsRequest {
    public static int logLevel = 3;
    public NELogUtil logUtil;

    public SdkParams getParams(String url, Context context) {
        GslbRequest request = new GslbRequest();
        request.logUtil = logUtil;
        request.outParam = new NEGslbOutParam();
        JSONObject body = new JSONObject();
        try {
            body.put("pullUrl", url);
            body.put("sdkParas", SdkInfoCollector.collect(context, url));
        } catch (JSONException e) {
            // plain values
        }
        // Calling run() instead of execute() keeps the exchange on this thread, so outParam is
        // filled before the next line reads it.
        new HttpRequest("POST", GslbRequest.requestUrl, body.toString(), new GslbResponseHandler(request)).run();
        return request.outParam.sdkParams != null ? request.outParam.sdkParams : new SdkParams();
    }
}
