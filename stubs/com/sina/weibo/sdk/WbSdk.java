/*
 * Stand-in for the Sina Weibo share and sign-in SDK (not served by any registry): a plain
 * replacement with the members the app calls. There is no Weibo client here, so sign-in reports
 * a failure and a share completes only through the result intent handed to doResultIntent.
 */
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {

    private static AuthInfo authInfo;

    public static void install(Context context, AuthInfo info) {
        authInfo = info;
    }

    /** Throws while install has not run. */
    public static void checkInit() {
        if (authInfo == null) {
            throw new RuntimeException("please install the Weibo SDK before use");
        }
    }
}
