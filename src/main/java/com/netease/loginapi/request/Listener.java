/*
 * Callback contracts: Listener takes typed events, and ResponseHandler takes either a result or an
 * ApiException, along with the builder and code.
 */
package com.netease.loginapi.request;

import com.netease.loginapi.core.ApiException;

public interface Listener
{

    void onEvent(String type, Object data);

    interface ResponseHandler
    {
        void handleResult(Object result, HttpClient.RequestBuilder config, int code, Object extra);

        void handleError(ApiException cause, HttpClient.RequestBuilder config, int code, Object extra);
    }
}
