/*
 * Receives API results, either with or without an error category and code.
 */
package com.netease.loginapi.core;

public interface ResultListener {


    void onResult(ApiAction apiAction, int codeType, int code, Object speed, Object result);

    void onResult(ApiAction apiAction, Object speed, Object result);
}
