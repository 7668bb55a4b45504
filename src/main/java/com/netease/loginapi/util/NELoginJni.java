/*
 * Declares static native entry points. Calling one before its library is loaded throws
 * UnsatisfiedLinkError.
 */
package com.netease.loginapi.util;

import android.content.Context;

public class NELoginJni {

    public native static boolean isEmulator(Context context);

    public native static String fromNative(int index, Context context);

    public native static String getConsts(int index);

}
