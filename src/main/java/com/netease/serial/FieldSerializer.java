/*
 * Turns an object's fields into a flat list of name/value pairs by reflection. serialize runs an
 * optional SerializationHook around collectFields. collectFields walks the class and its
 * superclasses and resolves each field's name from SerialField. It sends each value to the first
 * FieldHandler that supports its type, checking collections then arrays, or else to
 * ScalarFieldHandler. Pair objects come from the shared NameValueCreator, and encoded fields are
 * formatted by the ValueFormatter set through setValueFormatter.
 */
package com.netease.serial;

import com.netease.http.request.Pair;
import com.netease.serial.annotation.SerialField;
import com.netease.serial.format.NameValueCreator;
import com.netease.serial.format.SerializationOptions;
import com.netease.serial.format.ValueFormatter;
import com.netease.serial.handler.ArrayFieldHandler;
import com.netease.serial.handler.CollectionFieldHandler;
import com.netease.serial.handler.ScalarFieldHandler;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class FieldSerializer {

    private static NameValueCreator nameValueCreator;
    /**
     * Handlers are checked in order and the first match wins; the scalar handler is not in the
     * list because collectFields uses it as the fallback.
     */
    private static List<FieldHandler> handlers;
    private static ValueFormatter valueFormatter;
    static {
        nameValueCreator = new DefaultNameValueCreator();
        handlers = new ArrayList<FieldHandler>();
        handlers.add(new CollectionFieldHandler());
        handlers.add(new ArrayFieldHandler());
    }

    public static NameValueCreator getNameValueCreator() {
        if (null == nameValueCreator) {
            throw new NullPointerException("No NameValueCreator Specified");
        }
        return nameValueCreator;
    }


    public static List<Pair> serialize(SerializationOptions o) throws SerializationException {
        List<Pair> pairs = new ArrayList<Pair>();
        if (null != o) {
            if (o instanceof SerializationHook) {
                SerializationHook hook = (SerializationHook) o;
                hook.prepare();
            }
            // includeNulls is read once here and passed down through every superclass level.
            collectFields(o.getClass(), o, pairs, o.includeNulls());
            if (o instanceof SerializationHook) {
                SerializationHook hook = (SerializationHook) o;
                List<Pair> realResult = hook.postProcess(pairs);
                // postProcess may replace the collected list; returning null keeps the original
                // list.
                pairs = realResult != null ? realResult : pairs;
            }
        }
        return pairs;
    }

    public static void setValueFormatter(ValueFormatter valueFormatter) {
        FieldSerializer.valueFormatter = valueFormatter;
    }


    /**
     * Recursion runs up to Object, so a subclass's fields come before its superclass's: for B
     * extends A, B's fields are emitted first, then A's.
     */
    static void collectFields(Class<?> clazz, Object o, List<Pair> pairs, boolean includeNulls) throws SerializationException {
        // Reached the java.lang.Object class
        if (Object.class.equals(clazz)) {
            return;
        }
        try {

            for (Field field : clazz.getDeclaredFields()) {

                // Access is opened on every field, including static and transient ones, before the
                // skip check below.
                field.setAccessible(true);
                if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())) {
                    continue;
                }

                Class<?> type = field.getType();
                String name = field.getName();

                Object value = field.get(o);

                SerialField ann = field.getAnnotation(SerialField.class);
                boolean encoded = false;
                if (null != ann) {
                    // name wins over alternateName; a blank string counts as unset, so a name of "
                    // " falls through to alternateName.
                    if (!isBlank(ann.name())) {
                        name = ann.name();
                    } else if (!isBlank(ann.alternateName())) {
                        name = ann.alternateName();
                    }
                    encoded = ann.encoded();
                }

                // The provider sees the already resolved name. A non-null result is added as is,
                // bypassing the null filter, the handlers and encoding.
                if ((o instanceof ValueProvider)) {
                    ValueProvider provider = (ValueProvider) o;

                    String val = provider.provideValue(field, name, value);
                    if (null != val) {
                        addPair(pairs, name, val);
                        continue;
                    }
                }
                // Null values are dropped unless includeNulls is set; when it is, the handlers
                // turn null into an empty value.
                if (!includeNulls && null == value) {
                    continue;
                }

                if (!encoded) {
                    boolean handled = false;
                    for (FieldHandler handler : handlers) {
                        if (handler.supports(field, type)) {
                            handled = true;
                            handler.handle(field, name, value, pairs);
                            break;
                        }
                    }
                    if (!handled) {
                        new ScalarFieldHandler().handle(field, name, value, pairs);
                    }
                } else {
                    // Encoded fields skip the handlers, and a null value becomes an empty string
                    // without calling the formatter.
                    String realValue = value == null ? "" : valueFormatter.format(value);
                    addPair(pairs, name, realValue);
                }
            }

        } catch (Exception ex) {
            // Reflection and handler failures are wrapped here. The superclass recursion below is
            // outside the try, so its exceptions are not wrapped a second time.
            throw new SerializationException(ex);
        }
        collectFields(clazz.getSuperclass(), o, pairs, includeNulls);
    }


    private static void addPair(List<Pair> pairs, String name, String value) {
        pairs.add(getNameValueCreator().create(name, value));
    }

    /**
     * Whitespace-only strings count as blank, so "  " is blank.
     */
    static boolean isBlank(String s) {
        return null == s || s.trim().length() == 0;
    }

}
