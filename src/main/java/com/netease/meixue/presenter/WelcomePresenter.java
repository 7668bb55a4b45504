/*
 * Decides whether the guide can close at once or must sign in first. attachView() should come
 * before enter(), because both result paths report only to an attached view. destroy() cancels the
 * pending login and drops the view, so no later callback reaches the screen. The injected
 * KeywordRequest takes the device id as its keyword and delivers the anonymous login result.
 */
package com.netease.meixue.presenter;

import android.content.Context;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.model.Account;
import com.netease.meixue.data.model.ResultAnonymousLogin;
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.request.KeywordRequest;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.utils.DeviceUtils;

import javax.inject.Inject;

/**
 * Presenter of the first-run guide. Leaving the guide needs a session: without one an anonymous
 * login runs first (keyed on the Android id), which also turns the guide off for later starts.
 * The view then goes on to the main screen.
 */
public class WelcomePresenter {

    @Inject
    Context context;

    @Inject
    AccountManager accountManager;

    @Inject
    KeywordRequest loginRequest;

    private WelcomeView view;

    @Inject
    public WelcomePresenter() {
    }

    public void attachView(WelcomeView view) {
        this.view = view;
    }

    public void enter() {
        // A current session, or one that only needs refreshing, counts as signed in, so no
        // anonymous login is sent and the view goes on at once.
        if (accountManager.hasSession() || accountManager.shouldRefresh()) {
            if (view != null) {
                view.onReady();
            }
            return;
        }
        // Cancels any login still in flight, so calling enter twice leaves one subscription and
        // one login() call.
        loginRequest.unsubscribe();
        loginRequest.setKeyword(DeviceUtils.getAndroidId(context));
        loginRequest.subscribe(new LoggingSubscriber<ResultAnonymousLogin>() {
            @Override
            public void onNext(ResultAnonymousLogin result) {
                // The user and the account are built from the same result, so both carry the
                // server's userId; the token and the expiry time go on the account only.
                User user = new User();
                user.id = result.userId;
                Account account = new Account();
                account.userId = result.userId;
                account.token = result.token;
                account.expireTime = result.expireTime;
                accountManager.login(account, user, true);
                if (view != null) {
                    view.onReady();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.onError(e);
                }
            }
        });
    }

    public void destroy() {
        loginRequest.unsubscribe();
        view = null;
    }

    public interface WelcomeView {
        void onReady();

        void onError(Throwable error);
    }
}
