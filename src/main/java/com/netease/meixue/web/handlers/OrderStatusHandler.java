/*
 * Subscribes to ContentBase events on the app-wide RxBus, then opens the login screen with request
 * code 0 and false. Each ContentImage event that follows answers the page with host.getUserInfo().
 * At most one subscription is held per handler, and release ends it.
 */
package com.netease.meixue.web.handlers;

import com.github.ziv.lib.jsbridge.BridgeWebView;
import com.github.ziv.lib.jsbridge.CallBackFunction;
import com.netease.meixue.content.ContentBase;
import com.netease.meixue.content.ContentImage;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.web.JsBridgeHelper;
import rx.Subscription;
import rx.functions.Action1;

public class OrderStatusHandler extends BaseBridgeHandler {

    private RxBus eventBus;

    /**
     * Current bus subscription; replaced on each handler call.
     */
    private Subscription subscription;

    public OrderStatusHandler(String handlerName, BridgeWebView webView, JsBridgeHelper host) {
        super(handlerName, webView, host);

        eventBus = RxBus.getInstance();
    }

    @Override
    public void handler(Object data, final CallBackFunction function) {
        // Ends the earlier subscription so repeated calls do not leave several listeners answering
        // older callbacks.
        if (subscription != null) {
            subscription.unsubscribe();
        }

        subscription = eventBus.toObservable(ContentBase.class)
                .subscribe(new Action1<ContentBase>() {
                    @Override
                    public void call(ContentBase content) {
                        // Other ContentBase types are ignored; each ContentImage event answers
                        // again, so the page may get several answers.
                        if (content instanceof ContentImage) {
                            function.onCallBack(host.getUserInfo());
                        }
                    }
                });

        host.getConfigManager().openLoginForResult(host.getContext(), 0, false);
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
