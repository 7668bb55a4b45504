/*
 * Opens the native profile editor with request code 0, then listens on the app-wide RxBus for
 * UserDetailHolder events and answers the page for each one. An event with detail is converted
 * through host.toUser and then host.toH5UserInfo before being sent.
 */
package com.netease.meixue.web.handlers;

import com.github.ziv.lib.jsbridge.BridgeWebView;
import com.github.ziv.lib.jsbridge.CallBackFunction;
import com.netease.meixue.data.model.web.H5UserInfo;
import com.netease.meixue.event.UserDetailHolder;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.web.JsBridgeHelper;
import rx.Subscription;
import rx.functions.Action1;

public class UserInfoHandler extends BaseBridgeHandler {

    /**
     * Current bus subscription, replaced on each handler call.
     */
    private Subscription subscription;

    public UserInfoHandler(String handlerName, BridgeWebView webView, JsBridgeHelper host) {
        super(handlerName, webView, host);
    }

    @Override
    public void handler(Object data, final CallBackFunction function) {
        host.getConfigManager().openProfileEdit(host.getContext(), 0);

        // Only one subscription is held. The earlier one is passed through unsubscribe before it is
        // replaced, and release does the same.
        if (subscription != null) {
            subscription.unsubscribe();
        }

        subscription = RxBus.getInstance().toObservable(UserDetailHolder.class)
                .subscribe(new Action1<UserDetailHolder>() {
                    @Override
                    public void call(UserDetailHolder holder) {
                        // Each event answers the same callback, so the page may receive several
                        // answers; an event with no detail sends "".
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
        // Guards against release before any handler call, when no subscription exists.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
