/*
 * Stand-in for the Sina Weibo share and sign-in SDK (not served by any registry): a plain
 * replacement with the members the app calls. There is no Weibo client here, so sign-in reports
 * a failure and a share completes only through the result intent handed to doResultIntent.
 */
package com.sina.weibo.sdk.utils;

import android.util.Log;

public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
