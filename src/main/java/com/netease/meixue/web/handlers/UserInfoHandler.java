package com.netease.meixue.web.handlers;

import com.github.ziv.lib.jsbridge.BridgeWebView;
import com.github.ziv.lib.jsbridge.CallBackFunction;
import com.netease.meixue.data.model.web.H5UserInfo;
import com.netease.meixue.event.UserDetailHolder;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.web.JsBridgeHelper;
import h.k;
import h.c.b_2;

public class UserInfoHandler extends BaseBridgeHandler {

    private k subscription;

    public UserInfoHandler(String handlerName, BridgeWebView webView, JsBridgeHelper host) {
        super(handlerName, webView, host);
    }

    @Override
    public void handler(Object data, final CallBackFunction function) {
        // The screen is opened before the listener below is registered.
        host.getConfigManager().openUserInfo(host.getContext(), 0);

        // Only one subscription is held. The earlier one is passed through m_ before it is
        // replaced, and release does the same.
        if (subscription != null) {
            subscription.m_();
        }

        subscription = RxBus.getInstance().toObservable(UserDetailHolder.class)
                .c(new b_2<UserDetailHolder>() {
                    @Override
                    public void a(UserDetailHolder holder) {
                        // A holder without detail answers "" instead of user info.
                        if (holder.detail != null) {
                            H5UserInfo h5UserInfo = host.toH5UserInfo(host.toUser(holder.detail));
                            function.onCallBack(h5UserInfo);
                        } else {
                            function.onCallBack("");
                        }
                    }
                });
    }

    @Override
    public void release() {
        super.release();
        if (subscription != null) {
            subscription.m_();
        }
    }
}
