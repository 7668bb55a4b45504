/*
 * Stand-in for the Sina Weibo share and sign-in SDK (not served by any registry): a plain
 * replacement with the members the app calls. There is no Weibo client here, so sign-in reports
 * a failure and a share completes only through the result intent handed to doResultIntent.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

public class SsoHandler {

    private final Activity activity;
    private WbAuthListener listener;

    public SsoHandler(Activity activity) {
        this.activity = activity;
    }

    /** No Weibo client or sign-in page is available here: the listener hears a failure. */
    public void authorize(WbAuthListener listener) {
        this.listener = listener;
        if (listener != null) {
            listener.onFailure(new WbConnectErrorMessage("-1", "Weibo sign-in is not available"));
        }
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        if (listener != null && resultCode == Activity.RESULT_CANCELED) {
            listener.cancel();
        }
    }
}
