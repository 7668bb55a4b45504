/*
 * Signs a user in with a user name and password through the login SDK and passes the resulting
 * session values to a ShareAuthCallback. Sharing is not supported, and the share and
 * activity-result methods do nothing. The caller sets credentials with setAuthData and then calls
 * login, and the SDK answers through one of two onResult overloads. Credentials are wiped on
 * success, on error and on a thrown exception, so they must be set again before every login.
 */
package com.netease.meixue.social.lib.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.meixue.social.lib.ShareManager;
import com.netease.meixue.social.lib.callback.ShareAuthCallback;
import com.netease.meixue.social.lib.callback.ShareResultCallback;
import com.netease.meixue.social.lib.data.ShareMediaData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通行证登录
 */

public class UrsAuthHandler implements ShareHandler {
    private String authUser;
    private String authPassword;

    /**
     * Initialises the login SDK from the "urs" config. A missing config gives an empty id and
     * secret, and any failure is only printed.
     */
    public UrsAuthHandler(Context context) {
        try {
            ShareManager.ShareConfig config = ShareManager.getInstance(context).getShareConfig("urs");
            String ursId = config == null ? "" : config.value;
            String ursSecret = config == null ? "" : config.key;
            // 初始化登录SDK
            com.netease.loginapi.LoginRegistry.init(context, ShareManager.getInstance(context).getAppKey(), ursId, ursSecret);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void login(Activity activity, final ShareAuthCallback callback) {
        // A null callback makes login a no-op, and the stored credentials stay set.
        if (callback == null) return;

        // Both credentials are required. Calling login without setAuthData, or again after any
        // finished attempt, throws here.
        if (authPassword == null || authUser == null) {
            throw new IllegalArgumentException("Please set auth data before");
        }

        try {
            // 发起登录操作，结果通过回调返回
            com.netease.loginapi.LoginRegistry.createTask(new com.netease.loginapi.core.ResultListener() {
                @Override
                public void onResult(com.netease.loginapi.core.ApiAction action, Object result, Object payload) { // 登录成功返回
                    // On success, the session id, token and user name are read from the SDK's
                    // stored login state and reported under urs_ keys.
                    Map<String, String> data = new HashMap<String, String>();
                    data.put("urs_open_id", com.netease.loginapi.LoginStore.getSsn());
                    data.put("urs_user_token", com.netease.loginapi.LoginStore.getToken());
                    data.put("urs_nick_name", com.netease.loginapi.LoginStore.getUsername());
                    // Credentials are wiped before the callback runs, so a callback that calls
                    // login again must first call setAuthData.
                    clearAuthData();
                    callback.onComplete("urs", data);
                }

                @Override
                public void onResult(com.netease.loginapi.core.ApiAction action, int errorType, int errorCode, Object result, Object payload) {
                    clearAuthData();
                    // On failure, only the numeric error code reaches the caller, as a string.
                    // errorType is not passed on.
                    callback.onError("urs", String.valueOf(errorCode));
                }
            }).newTask().login(authUser, authPassword, true);

        } catch (Exception e) {
            e.printStackTrace();
            clearAuthData();
            // A synchronous failure is wrapped into an SDK error code, so the caller gets the same
            // string form as from onResult.
            callback.onError("urs", String.valueOf(com.netease.loginapi.core.ApiException.wrap(e).getCode()));
        }
    }


    @Override
    public void share(Activity activity, int shareType, ShareMediaData data, List<ShareResultCallback> callbacks) {

    }

    @Override
    public boolean isAppInstalled() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void release() {
        clearAuthData();
    }

    public void setAuthData(String user, String password) {
        this.authUser = user;
        this.authPassword = password;
    }

    private void clearAuthData() {
        authUser = null;
        authPassword = null;
    }
}
