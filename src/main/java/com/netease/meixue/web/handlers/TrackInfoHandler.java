/*
 * Answers the page with an H5TrackInfo built from the account's user id and the app version name,
 * ignoring the data sent.
 */
package com.netease.meixue.web.handlers;

import com.github.ziv.lib.jsbridge.BridgeWebView;
import com.github.ziv.lib.jsbridge.CallBackFunction;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.data.model.web.H5TrackInfo;
import com.netease.meixue.web.JsBridgeHelper;

public class TrackInfoHandler extends BaseBridgeHandler {

    public TrackInfoHandler(String handlerName, BridgeWebView webView, JsBridgeHelper host) {
        super(handlerName, webView, host);
    }

    @Override
    public void handler(Object data, CallBackFunction function) {
        String appVersion = DeviceUtils.getVersionName(host.getContext());
        String userId = host.getAccountManager().getUserId();

        H5TrackInfo info = new H5TrackInfo(userId, appVersion);
        // Without a callback the values are still read but discarded.
        if (null != function) {
            function.onCallBack(info);
        }
    }
}
