/*
 * Callback taking an ApiAction and the result object tied to it.
 */
package com.netease.loginapi.request;

import com.netease.loginapi.core.ApiAction;

public interface ResponseCallback
{
    void onResult(ApiAction api, Object sessionResult);
}
