/*
 * Gates an action behind login: interceptIfNeeded opens the login screen with a hint and listens
 * on the bus for the next LoginStateEvent. The listener set with setCallback then gets the
 * outcome. When the event arrives, the subscription is dropped, so one prompt yields at most one
 * result. That result is delivered from an idle handler on the current thread's message queue.
 * release clears both the callback and the bus subscription.
 */
package com.netease.meixue.login;

import android.os.Looper;
import android.os.MessageQueue;

import com.netease.meixue.AccountManager;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.RxBus;

import rx.Subscription;
import rx.functions.Action1;

import javax.inject.Inject;

public class LoginChecker {
    private ActivityNavigator loginHintDialog;
    private AccountManager app;
    private RxBus rxBus;

    @Inject
    public LoginChecker(AccountManager app, ActivityNavigator loginHintDialog, RxBus rxBus) {
        this.app = app;
        this.loginHintDialog = loginHintDialog;
        this.rxBus = rxBus;
    }

    /**
     * Intercepts only when shouldRefresh() is false and counter is at least 2, so counter 1 never
     * intercepts. Returns whether the login screen was opened.
     */
    public boolean interceptIfNeeded(Object uiEntry, int counter) {
        boolean intercepted = false;
        if (!app.shouldRefresh() && counter >= 2) {
            intercepted = true;
            // The bus listener is in place before the login screen is opened.
            subscribeLoginEvent();
            loginHintDialog.openLogin(uiEntry, AndroidApplication.me.getString(R.string.collect_login_intercept_hint));

        }
        return intercepted;
    }

    private Subscription loginSubscription;

    private void subscribeLoginEvent() {
        // With no bus nothing listens, so the callback never fires for this prompt.
        if (rxBus != null) {
            // A repeated intercept replaces the earlier listener, so only one is active at a time.
            if (loginSubscription != null)
                loginSubscription.unsubscribe();

            loginSubscription = rxBus.toObservable(LoginStateEvent.class)
                    .subscribe(new Action1<LoginStateEvent>() {
                        @Override
                        public void call(final LoginStateEvent event) {
                            // Only the first event after a prompt is handled, whether it reports
                            // success or not.
                            if (loginSubscription != null)
                                loginSubscription.unsubscribe();

                            if (callback != null) {
                                // Deliver the result once the main queue is idle.
                                Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                                    @Override
                                    public boolean queueIdle() {
                                        // Checked again because release may clear the callback
                                        // before the queue goes idle. Returning false removes the
                                        // idle handler after a single run.
                                        if (callback != null)
                                            callback.onLoginResult(event.loggedIn);
                                        return false;
                                    }
                                });
                            }
                        }
                    });
        }
    }

    private LoginCallback callback;

    public void setCallback(LoginCallback callback) {
        this.callback = callback;
    }

    public interface LoginCallback {
        void onLoginResult(boolean success);
    }

    public void release() {
        // Clearing callback first means an idle handler that is already queued delivers nothing.
        callback = null;
        if (loginSubscription != null)
            loginSubscription.unsubscribe();
    }
}
