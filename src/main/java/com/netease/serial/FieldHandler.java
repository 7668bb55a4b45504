/*
 * Strategy for turning one field's value into pairs; supports decides based on the field's
 * declared type.
 */
package com.netease.serial;

import com.netease.http.request.Pair;

import java.lang.reflect.Field;
import java.util.List;

public interface FieldHandler {
    void handle(Field field, String name, Object value, List<Pair> list);

    boolean supports(Field field, Class<?> cls);
}
