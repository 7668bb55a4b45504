package com.netease.loginapi.util;

import com.netease.http.request.NameValuePair;

/**
 * The Content-Type header of plain UTF-8 text.
 */
class PlainContentType implements NameValuePair {

    @Override
    public String getName() {
        return "Content-Type";
    }

    @Override
    public String getValue() {
        return "text/plain; charset=utf-8";
    }
}
