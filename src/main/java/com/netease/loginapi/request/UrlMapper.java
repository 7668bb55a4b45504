/*
 * Two-way mapping between mapping keys and URLs, through encode and decode.
 */
package com.netease.loginapi.request;

public interface UrlMapper
{
    String encode(String mappingKey);

    String decode(String url);
}
