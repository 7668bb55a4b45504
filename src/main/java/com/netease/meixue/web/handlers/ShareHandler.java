/*
 * Parses share info from the page's JSON and passes it to host.share with a callback. The callback
 * reports the outcome to the page as a ShareResult holding the channel and a result of 1 for
 * success or 0 for an error or cancel. Before answering, each of these outcomes also stores "true"
 * or "false" through host.saveState.
 */
package com.netease.meixue.web.handlers;

import com.github.ziv.lib.jsbridge.BridgeWebView;
import com.github.ziv.lib.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.netease.meixue.data.model.web.H5ShareInfo;
import com.netease.meixue.data.model.web.ShareResult;
import com.netease.meixue.social.lib.callback.ShareResultCallback;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.web.JsBridgeHelper;

public class ShareHandler extends BaseBridgeHandler {

    public ShareHandler(String handlerName, BridgeWebView webView, JsBridgeHelper host) {
        super(handlerName, webView, host);
    }

    @Override
    public void handler(Object data, CallBackFunction function) {
        // Null data becomes "", which Gson parses to null; host.share is still called, with a null
        // shareInfo.
        String json = data == null ? "" : data.toString();

        share(json, function);
    }

    private void share(String json, final CallBackFunction function) {
        H5ShareInfo shareInfo = null;

        try {
            // Malformed JSON shows the exception message as a toast, and sharing goes ahead with a
            // null shareInfo.
            shareInfo = new Gson().fromJson(json, H5ShareInfo.class);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            ToastManager.getInstance().show(throwable.getMessage());
        }

        ShareResultCallback callback = new ShareResultCallback() {
            // One ShareResult per share call, filled in by whichever outcome fires.
            ShareResult shareResult = new ShareResult();

            @Override
            public void onComplete(String text, String imagePath, int channel) {
                // The success flag is stored before the page is answered.
                host.saveState("true");

                shareResult.channel = channel;
                shareResult.result = 1;
                function.onCallBack(shareResult);
            }

            @Override
            public void onError(String text, String imagePath, int shareChannel, String e) {
                host.saveState("false");

                shareResult.channel = shareChannel;
                shareResult.result = 0;
                function.onCallBack(shareResult);
            }

            @Override
            public void onCancel(String text, String imagePath, int channel) {
                host.saveState("false");

                shareResult.channel = channel;
                shareResult.result = 0;
                function.onCallBack(shareResult);
            }

            // This overload without an image path does nothing, so the page gets no answer if only
            // it is called.
            @Override
            public void onComplete(String text, int channel) {

            }
        };

        host.share(shareInfo, callback);
    }
}
