/*
 * Wraps a request's ApiException, keeping the cause's code type and code and recording the failing
 * request's ApiAction.
 */
package com.netease.loginapi.request;

import com.netease.loginapi.core.ApiAction;
import com.netease.loginapi.core.ApiException;

public class RequestException extends ApiException
{

    private ApiAction config;

    public RequestException(Request request, ApiException cause)
    {
        super(cause.getCodeType(), cause.getCode(), cause);
        this.config = request.getConfig();
    }

    public ApiAction getConfig()
    {
        return config;
    }
}
