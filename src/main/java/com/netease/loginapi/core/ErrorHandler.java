/*
 * Contract for handling an API action's error, given its category, code and info.
 */
package com.netease.loginapi.core;

import android.content.Context;

public interface ErrorHandler {


    /**
     * 异常提示
     */
    boolean handle(Context context, ApiAction apiAction, int codeType, int code, Object info);
}
