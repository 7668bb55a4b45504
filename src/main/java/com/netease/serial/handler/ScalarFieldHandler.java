/*
 * Fallback handler that writes a field as a single pair using its toString, or an empty string for
 * null.
 */
package com.netease.serial.handler;

import com.netease.http.request.Pair;
import com.netease.serial.FieldHandler;
import com.netease.serial.FieldSerializer;

import java.lang.reflect.Field;
import java.util.List;

public class ScalarFieldHandler implements FieldHandler {

    @Override
    public void handle(Field field, String name, Object value, List<Pair> pairs) {
        pairs.add(FieldSerializer.getNameValueCreator().create(name, null == value ? "" : value.toString()));
    }

    @Override
    public boolean supports(Field field, Class<?> type) {
        // Always true, which is why collectFields uses it only after no listed handler has
        // matched.
        return true;
    }
}
