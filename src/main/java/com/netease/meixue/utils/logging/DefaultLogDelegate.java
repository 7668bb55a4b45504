/*
 * Maps each Logger level onto the matching android.util.Log call. The message-only variants
 * (debug, info, warn) use the fixed tag, while error, verbose and wtf always take the caller's
 * tag.
 */
package com.netease.meixue.utils.logging;

import android.util.Log;

/**
 * Writes Logger output to logcat. Messages without a tag go under "meixue".
 */
public class DefaultLogDelegate implements LogDelegate {

    private static final String TAG = "meixue";

    @Override
    public void debugMessage(String msg) {
        // String.valueOf turns a null message into the text "null", so Log always receives a
        // non-null string.
        Log.d(TAG, String.valueOf(msg));
    }

    @Override
    public void debug(String tag, String msg) {
        // The tag is passed through unchanged; there is no fallback to TAG here.
        Log.d(tag, String.valueOf(msg));
    }

    @Override
    public void infoMessage(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    @Override
    public void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    @Override
    public void warnMessage(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    @Override
    public void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    @Override
    public void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    @Override
    public void verbose(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    @Override
    public void wtf(String tag, String msg) {
        Log.wtf(tag, String.valueOf(msg));
    }
}
