/*
 * Expands a collection field into one pair per element, each named with the field name plus "[]",
 * in iteration order.
 */
package com.netease.serial.handler;

import com.netease.http.request.Pair;
import com.netease.serial.FieldHandler;
import com.netease.serial.FieldSerializer;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;

public class CollectionFieldHandler implements FieldHandler {

    @Override
    public void handle(Field field, String name, Object value, List<Pair> pairs) {
        // A null collection, which arrives only when includeNulls is set, still yields one pair
        // with an empty value.
        if (null == value) {
            pairs.add(FieldSerializer.getNameValueCreator().create(name + "[]", ""));
            return;
        }
        Collection collection = (Collection) value;
        // A list [a, null] named tags gives tags[]=a and tags[] with an empty value.
        for (Object val : collection) {
            pairs.add(FieldSerializer.getNameValueCreator().create(name + "[]", null == val ? "" : val.toString()));
        }

    }

    @Override
    public boolean supports(Field field, Class<?> type) {
        // Matches any declared Collection subtype, such as List or Set, but not Map.
        return Collection.class.isAssignableFrom(type);
    }

}
