/*
 * Guards actions that need a signed-in user: each interceptIfNotLoggedIn asks AccountManager
 * whether someone is logged in and, if not, has ActivityNavigator open login and returns true so
 * the caller can stop; otherwise it returns false.
 */
package com.netease.meixue.utils;

import com.netease.meixue.AccountManager;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.handler.ActivityNavigator;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LoginInterceptor {
    private AccountManager userSession;
    private ActivityNavigator loginHandler;

    @Inject
    public LoginInterceptor(AccountManager userSession, ActivityNavigator loginHandler) {
        this.userSession = userSession;
        this.loginHandler = loginHandler;
    }

    public boolean interceptIfNotLoggedIn(Object context) {
        // The default hint is the application-wide string resource normal_login_intercept_hint.
        return interceptIfNotLoggedIn(context, AndroidApplication.me.getString(R.string.normal_login_intercept_hint));
    }

    public boolean interceptIfNotLoggedIn(Object context, String hint) {
        // With either injected dependency null, nothing is intercepted and false is returned.
        if (userSession != null && loginHandler != null) {
            if (!userSession.isLoggedIn()) {
                loginHandler.openLogin(context, hint);
                return true;
            }
        }

        return false;
    }

    public boolean interceptIfNotLoggedIn(Object context,int requestCode, boolean nuclearLayout) {
        if (userSession != null && loginHandler != null) {
            if (!userSession.isLoggedIn()) {
                // This overload opens login for a result under requestCode instead of showing a
                // hint.
                loginHandler.openLoginForResult(context, requestCode, nuclearLayout);
                return true;
            }
        }

        return false;
    }
}
