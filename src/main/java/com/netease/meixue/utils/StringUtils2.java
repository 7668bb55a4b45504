/*
 * isNotEmpty calls isNotEmptyForKey with a null key. Null, an empty CharSequence, an empty List
 * and an empty Map count as empty. With a key, a Map must also contain that key; an object of any
 * other type counts as non-empty.
 */
package com.netease.meixue.utils;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

/**
 * Checks for non-empty values of List/Map/CharSequence.
 */
public class StringUtils2 {

    public static boolean isNotEmpty(Object object) {
        return isNotEmptyForKey(object, null);
    }

    public static boolean isNotEmptyForKey(Object object, Object key) {
        boolean result = true;
        if (object == null) {
            result = false;
        } else if (object instanceof CharSequence) {
            CharSequence s = (CharSequence) object;
            if (TextUtils.isEmpty(s)) {
                result = false;
            }
        } else if (object instanceof List) {
            result = !((List) object).isEmpty();
        } else if (object instanceof Map) {
            Map map = (Map) object;
            // The key goes through the same check, so a null or empty-string key is ignored and
            // only the map's emptiness decides.
            if (isNotEmpty(key)) {
                if (map.isEmpty() || !map.containsKey(key)) {
                    result = false;
                }
            } else {
                if (map.isEmpty()) {
                    result = false;
                }
            }
        }

        return result;
    }
}
