/*
 * Builds full API URLs by joining a stored base address with an action path, choosing the HTTP
 * base for encode and the HTTPS base for decode.
 */
package com.netease.loginapi.http.impl;

import com.netease.loginapi.LoginStore;
import com.netease.loginapi.request.UrlMapper;

public class DefaultUrlBuilder implements UrlMapper {

    public DefaultUrlBuilder() {
    }

    public static String joinUrl(String domain, String actionUrl) {
        String base = actionUrl;
        if (actionUrl != null && !actionUrl.startsWith("/")) {
            base = "/" + base;
        }
        return domain + base;
    }

    @Override
    public String encode(String apiLink) {
        return joinUrl(LoginStore.regHttpUrl, apiLink);
    }

    @Override
    public String decode(String apiLink) {
        return joinUrl(LoginStore.regHttpsUrl, apiLink);
    }
}
