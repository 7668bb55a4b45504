/*
 * Creates objects of a given class by reflection and answers small type questions. newInstance
 * first handles interfaces and arrays itself. With arguments, it tries a constructor chosen by
 * findMatchingConstructor, which checks each argument with isTypeCompatible. Otherwise it falls
 * back to the no-argument constructor and then to the first public constructor called with null
 * arguments. SUPPORTED_TYPES and PRIMITIVE_WRAPPERS are static tables filled once in the static
 * initializer.
 */
package com.netease.loginapi.util;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ReflectUtil {
    /**
     * Maps five primitive types to their wrapper classes: int, float, boolean, long and double.
     * Byte, short and char are not included.
     */
    private static HashMap<Class<?>, Class<?>> PRIMITIVE_WRAPPERS = new HashMap<Class<?>, Class<?>>();
    /**
     * Holds eleven entries: String plus the same five primitives and their wrappers. contains uses
     * equals, so a subclass or an unlisted type such as short is not supported.
     */
    private static List<Class<?>> SUPPORTED_TYPES;

    static {

        PRIMITIVE_WRAPPERS.put(Integer.TYPE, Integer.class);
        PRIMITIVE_WRAPPERS.put(Float.TYPE, Float.class);
        PRIMITIVE_WRAPPERS.put(Boolean.TYPE, Boolean.class);
        PRIMITIVE_WRAPPERS.put(Long.TYPE, Long.class);
        PRIMITIVE_WRAPPERS.put(Double.TYPE, Double.class);

        SUPPORTED_TYPES = new ArrayList<Class<?>>();
        SUPPORTED_TYPES.add(String.class);
        SUPPORTED_TYPES.add(Integer.TYPE);
        SUPPORTED_TYPES.add(Float.TYPE);
        SUPPORTED_TYPES.add(Boolean.TYPE);
        SUPPORTED_TYPES.add(Long.TYPE);
        SUPPORTED_TYPES.add(Double.TYPE);
        SUPPORTED_TYPES.add(Integer.class);
        SUPPORTED_TYPES.add(Float.class);
        SUPPORTED_TYPES.add(Boolean.class);
        SUPPORTED_TYPES.add(Long.class);
        SUPPORTED_TYPES.add(Double.class);
    }

    /**
     * For Set, List and Map, only interface types are replaced by HashSet, ArrayList or HashMap. A
     * concrete class such as LinkedList falls through to the constructor path below.
     */
    public static Object newInstance(Class<?> clazz, Object... args) throws Exception {
        Object result = null;
        try {
            if (Set.class.isAssignableFrom(clazz)) {
                if (clazz.isInterface()) {
                    return new HashSet<Object>();
                }
            } else if (List.class.isAssignableFrom(clazz)) {
                if (clazz.isInterface()) {
                    return new ArrayList<Object>();
                }
            } else if (Map.class.isAssignableFrom(clazz)) {
                if (clazz.isInterface()) {
                    return new HashMap<Object, Object>();
                }
            } else if (clazz.isArray()) {
                // For arrays, args[0] must be an Integer length, or the cast throws
                // ClassCastException. With no args the length is 0. For example, String[].class
                // with 3 gives new String[3].
                int size = 0;
                if (args != null && args.length != 0) {
                    size = (Integer) args[0];
                }
                return Array.newInstance(clazz.getComponentType(), size);
            } else if (Iterator.class.isAssignableFrom(clazz)) {
                if (clazz.isInterface()) {
                    // An Iterator interface cannot be created and throws. A concrete Iterator
                    // class goes on to the constructor path.
                    throw new UnsupportedOperationException("Iterator is not implements");
                }
            } else {
                if (clazz.isInterface()) {
                    // Any other interface gives null, because nothing can be created for it.
                    return result;
                }
            }
            // When no public constructor matches the arguments, the arguments are dropped and the
            // no-argument path below is used.
            if (args != null && args.length > 0) {
                Constructor<?> ctor = null;
                ctor = findMatchingConstructor(clazz, args);
                if (ctor != null) {
                    ctor.setAccessible(true);
                    result = ctor.newInstance(args);
                    return result;
                }
            }
            try {
                // If the no-argument constructor is missing or fails, the first constructor from
                // getConstructors is called with every argument null. A primitive parameter makes
                // that call throw IllegalArgumentException. getConstructors returns constructors
                // in no fixed order, and with no public constructor the result stays null.
                result = clazz.newInstance();
            } catch (Exception e) {
                Constructor<?>[] ownerCtors = clazz.getConstructors();
                if (ownerCtors != null && ownerCtors.length > 0) {
                    ownerCtors[0].setAccessible(true);
                    Class<?>[] classes = ownerCtors[0].getParameterTypes();
                    if (classes == null) {
                        classes = new Class<?>[0];
                    }
                    result = ownerCtors[0].newInstance(new Object[classes.length]);
                }
            }
        } catch (Exception e) {
            throw e;
        }
        return result;
    }

    public static boolean isSupportedType(Class<?> type) {
        return SUPPORTED_TYPES.contains(type);
    }

    @SuppressWarnings({"rawtypes"})
    static boolean isTypeCompatible(Class variableType, Class actualValueType) {
        boolean result = false;
        if (Integer.class.isAssignableFrom(variableType) || Integer.TYPE.isAssignableFrom(variableType)) {
            if (Integer.class.isAssignableFrom(actualValueType) || Integer.class.isAssignableFrom(actualValueType)) {
                result = true;
            }
        } else if ((Double.class.isAssignableFrom(variableType) || Double.TYPE.isAssignableFrom(variableType))) {
            if ((Double.class.isAssignableFrom(actualValueType) || Double.TYPE.isAssignableFrom(actualValueType))) {
                result = true;
            }
        } else if ((Float.class.isAssignableFrom(variableType) || Float.TYPE.isAssignableFrom(variableType))) {
            if ((Float.class.isAssignableFrom(actualValueType) || Float.TYPE.isAssignableFrom(actualValueType))) {
                result = true;
            }
        } else if ((Long.class.isAssignableFrom(variableType) || Long.TYPE.isAssignableFrom(variableType))) {
            if ((Long.class.isAssignableFrom(actualValueType) || Long.TYPE.isAssignableFrom(actualValueType))) {
                result = true;
            }
        } else if ((Boolean.class.isAssignableFrom(variableType) || Boolean.TYPE.isAssignableFrom(variableType))) {
            if ((Boolean.class.isAssignableFrom(actualValueType) || Boolean.TYPE.isAssignableFrom(actualValueType))) {
                result = true;
            }
        } else {
            if (variableType == null) {
                result = actualValueType == null ? true : false;
            } else {
                result = actualValueType != null && variableType.isAssignableFrom(actualValueType);
            }
        }
        return result;
    }

    /**
     * True for generic types such as List<String> from getGenericType. A plain Class is never a
     * ParameterizedType.
     */
    public static boolean isParameterizedType(Type type) {
        return type instanceof ParameterizedType;
    }

    /**
     * Picks the first public constructor whose parameter count equals args.length and whose
     * parameters all accept the arguments. A null argument matches any parameter, even a primitive
     * one. Because getConstructors has no fixed order, the choice among several matches is not
     * fixed either. Returns null when nothing matches. With empty args it asks for the public
     * no-argument constructor, which throws NoSuchMethodException when that constructor is absent.
     */
    private static Constructor<?> findMatchingConstructor(Class<?> ownerClazz, Object[] args) throws NoSuchMethodException {
        Constructor<?> result = null;
        if (args == null || args.length == 0) {
            result = ownerClazz.getConstructor();
            result.setAccessible(true);
            return result;
        }
        Constructor<?>[] ctors = ownerClazz.getConstructors();
        for (Constructor<?> constructor : ctors) {
            Class<?>[] pTypes = constructor.getParameterTypes();
            int argsLen = pTypes == null ? 0 : pTypes.length;
            // Constructors with no parameters are skipped here, because args is known to be
            // non-empty at this point.
            if (argsLen <= 0 || argsLen != args.length) {
                continue;
            }
            int argsCount = 0;
            int pIndex = 0;
            for (Class<?> pType : constructor.getParameterTypes()) {
                pIndex++;
                Object arg = args[pIndex - 1];
                boolean rc;
                if (arg == null) {
                    rc = true;
                } else {
                    rc = isTypeCompatible(pType, arg.getClass());
                }
                if (rc) {
                    argsCount++;
                } else {
                    break;
                }
            }
            // argsCount reaches argsLen only when no parameter broke the loop.
            if (argsCount == argsLen) {
                result = constructor;
                break;
            }
        }
        return result;
    }
}
