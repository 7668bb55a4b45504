/*
 * Runs one HTTP call for a given method, URL and body; configure supplies the shared connection
 * settings.
 */
package com.netease.loginapi.request;

import com.netease.http.request.HttpConfig;
import com.netease.http.request.HttpMethod;
import com.netease.loginapi.core.ApiException;

public interface RequestExecutor
{
    <T> T execute(HttpMethod method, String url, Object data) throws ApiException;

    void configure(HttpConfig config);
}
