/*
 * Stand-in for the Tencent QQ open SDK (share and sign-in; not served by any registry): a plain
 * replacement with the members the app calls. There is no QQ client here: a sign-in or share
 * completes only through the result intent handed to onActivityResultData
 * (extra "key_response" with the JSON answer, or "key_error_code"/"key_error_msg").
 */
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    /** The QQ profile service cannot be reached from here: the listener hears an error. */
    public void getUserInfo(IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(-1, "QQ user info is not available", null));
        }
    }
}
