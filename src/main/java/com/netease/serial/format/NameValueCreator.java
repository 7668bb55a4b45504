/*
 * Factory that every handler uses, through FieldSerializer.getNameValueCreator, to build pair
 * objects.
 */
package com.netease.serial.format;

import com.netease.http.request.Pair;

public interface NameValueCreator {
    Pair create(String name, String value);
}
