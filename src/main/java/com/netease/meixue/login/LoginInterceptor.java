/*
 * Interceptor that reacts to a collect request answered with code 311. It opens the login screen
 * for host and waits on the bus for a LoginStateEvent. On a logged-in event, it marks
 * collectAction as flagged and subscribes it again with pendingItem; a logged-out event just ends
 * the wait. setInterceptEnabled decides only whether the request is reported as intercepted and
 * whether the listener is told.
 */
package com.netease.meixue.login;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.rx.Interceptor;
import com.netease.meixue.data.g.collection.FlaggedUseCase;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.RxBus;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;

public class LoginInterceptor  implements Interceptor {
    private FlaggedUseCase collectAction;
    private Subscriber pendingItem;
    private Subscription subscription;
    private Object host;
    private RxBus rxBus = RxBus.getInstance();

    private boolean interceptEnabled = true;

    public LoginInterceptor(Object host, FlaggedUseCase collectAction, Subscriber pendingItem) {
        this.collectAction = collectAction;
        this.pendingItem = pendingItem;
        this.host = host;
    }

    // Requests answered with code 311 send the user to the login screen.
    @Override
    public boolean intercept(Chain chain) {
        // A 311 always starts the login flow, even when interception is disabled; in that case the
        // method returns false.
        boolean shouldIntercept = chain.getRequest().code == 311;
        if (shouldIntercept) {
            subscribeLoginEvent();
            if (interceptEnabled) {
                if (callback != null)
                    callback.onIntercepted();
            }
            shouldIntercept = interceptEnabled;
        }
        return shouldIntercept;
    }

    private void subscribeLoginEvent() {
        // Any earlier wait is dropped, so repeated 311 responses leave only one listener.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = rxBus.toObservable(LoginStateEvent.class).subscribe(new Action1<LoginStateEvent>() {
            @Override
            public void call(LoginStateEvent loginStateEvent) {
                if (loginStateEvent.loggedIn) {
                    collectAction.setFlagged(true);
                    // The flag is set before subscribing, so the resubscribed action runs flagged.
                    collectAction.subscribe(pendingItem);
                }
                // Only the first event is handled, whatever its outcome.
                if (subscription != null) {
                    subscription.unsubscribe();
                }
            }
        });
        // Navigation happens only after the listener is in place.
        ActivityNavigator navigator = new ActivityNavigator();
        navigator.openLogin(host, AndroidApplication.me.getString(R.string.collect_login_intercept_hint));
    }

    public void setInterceptEnabled(boolean enable) {
        interceptEnabled = enable;
    }

    private OnInterceptedListener callback;

    public void setCallback(OnInterceptedListener callback) {
        this.callback = callback;
    }

    /**
     * Replaces the subscriber that a successful login hands to collectAction.
     */
    public void setPendingItem(Subscriber uploadCallback) {
        this.pendingItem = uploadCallback;
    }

    public void release() {
        // After release, a later login event reaches no listener and collectAction is not
        // resubscribed.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        if (collectAction != null) {
            collectAction.unsubscribe();
        }
        callback = null;
    }

    public interface OnInterceptedListener {
        void onIntercepted();
    }
}
