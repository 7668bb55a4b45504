/*
 * Expands an array field into one pair per element, each named with the field name plus "[]". It
 * is the second handler FieldSerializer tries, after the collection handler.
 */
package com.netease.serial.handler;

import com.netease.http.request.Pair;
import com.netease.serial.FieldHandler;
import com.netease.serial.FieldSerializer;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.List;

public class ArrayFieldHandler implements FieldHandler {

    @Override
    public void handle(Field field, String name, Object value, List<Pair> pairs) {
        // A null array, which arrives only when includeNulls is set, still yields one empty pair:
        // tags becomes tags[] with an empty value.
        if (null == value) {
            pairs.add(FieldSerializer.getNameValueCreator().create(name + "[]", ""));
            return;
        }
        // java.lang.reflect.Array also reads primitive arrays: int[] {1, 2} named ids gives
        // ids[]=1 and ids[]=2, and null elements become empty strings.
        int size = Array.getLength(value);
        for (int i = 0; i < size; i++) {
            Object val = Array.get(value, i);
            pairs.add(FieldSerializer.getNameValueCreator().create(name + "[]", null == val ? "" : val.toString()));
        }
    }

    @Override
    public boolean supports(Field field, Class<?> type) {
        // The declared type decides, so an Object field that holds an array goes to the scalar
        // handler.
        return type.isArray();
    }

}
