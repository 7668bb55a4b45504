/*
 * Lets the serialized object supply a field's string itself; returning null falls back to normal
 * handling.
 */
package com.netease.serial;

import java.lang.reflect.Field;

public interface ValueProvider {
    String provideValue(Field field, String name, Object value);
}
