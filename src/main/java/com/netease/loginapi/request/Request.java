/*
 * A callable request unit identified by its ApiAction configuration.
 */
package com.netease.loginapi.request;

import com.netease.loginapi.core.ApiAction;

public interface Request
{
    Object call() throws RequestException;

    ApiAction getConfig();
}
