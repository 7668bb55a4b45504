/*
 * Reads and writes one private preferences file named by PREFS. put stores an Integer as an int
 * and any other value as its String.valueOf text. get returns the stored value only when it is an
 * instance of the default's class, and otherwise returns the default.
 */
package com.netease.meixue.patch.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed access to the hot patch preferences.
 */
public class SpUtil {

    public static final String PREFS = "tinker_patch";

    /** The stored value of the default's type, or the default when none is stored. */
    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, String key, T defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!prefs.contains(key)) {
            return defaultValue;
        }
        Object value = prefs.getAll().get(key);
        // For example, after put(key, 1), get(key, 0) returns 1, but get(key, "") returns ""
        // because an Integer is not a String. A null default skips the check and casts whatever is
        // stored.
        return defaultValue == null || defaultValue.getClass().isInstance(value) ? (T) value : defaultValue;
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            // A null value is stored as the text "null"; it does not remove the key.
            editor.putString(key, String.valueOf(value));
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a get right after this call already sees the new value.
        editor.apply();
    }
}
