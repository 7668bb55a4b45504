/*
 * Turns an HTTP response into a result object using the builder's settings, or throws
 * ApiException.
 */
package com.netease.loginapi.request;

import com.netease.http.request.HttpResponse;
import com.netease.loginapi.core.ApiException;

public interface ResultConverter
{
    Object convert(HttpClient.BaseRequestBuilder<?, ?> builder, HttpResponse response) throws ApiException;
}
