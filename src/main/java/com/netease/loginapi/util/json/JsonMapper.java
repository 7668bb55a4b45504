/*
 * Converts between Java objects and org.json values by reflection: toJson turns an object into a
 * JSONObject or JSONArray tree, and fromJson parses JSON object text and fills a new instance of
 * the requested class. Decoding recurses through decodeValue for plain classes, decodeGeneric and
 * populateContainer for parameterized containers, and decodeByType to choose between them for
 * element and value types. Both directions use every non-static, non-final, non-transient field up
 * the superclass chain, naming each by its @JsonKey value or else its field name. Decoding
 * rethrows failures as JsonParseException, while encoding turns failures into null values and
 * toJson falls back to "{}".
 */
package com.netease.loginapi.util.json;

import com.netease.loginapi.annotation.JsonKey;
import com.netease.loginapi.util.ReflectUtil;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
* Maps from java object to json string and vice versa
*/
public class JsonMapper {

    /**
     * Text that isn't an int gives 0, e.g. "12.5" or "abc" both give 0, so a bad number doesn't
     * fail decoding.
     */
    private static int parseInt(final String value) {
        int result = 0;
        try {
            result = Integer.valueOf(value);
        } catch (Exception ex) {
            // Ignore
        }
        return result;
    }

    private static Object convertPrimitive(Class<?> clazz, Object jsonValue, Object obj) {
        // The JSON value is always read through its string form, so the number 7 and the string
        // "7" both decode to int 7; a supported class not listed below keeps that string.
        final String val = jsonValue.toString();
        Object value = val;
        if (int.class.equals(clazz) || Integer.class.equals(clazz)) {
            value = parseInt(val);
        } else if (long.class.equals(clazz) || Long.class.equals(clazz)) {
            value = parseLong(val);
        } else if (double.class.equals(clazz) || Double.class.equals(clazz)) {
            value = parseDouble(val);
        } else if (float.class.equals(clazz) || Float.class.equals(clazz)) {
            value = parseFloat(val);
        } else if (boolean.class.equals(clazz) || Boolean.class.equals(clazz)) {
            // Boolean.valueOf matches "true" ignoring case and gives false for anything else, e.g.
            // "yes" or "1".
            value = parseBoolean(val, false);
        }
        return value;
    }

    /**
     * Decodes jsonData into fieldClass; reuseObj is the field's current value, reused for an
     * exact-class object and handed to containers so they are filled in place.
     */
    private static Object decodeValue(final Object reuseObj, Class<?> fieldClass, Object jsonData)
            throws JsonParseException {
        Object result = null;
        try {
            // Classes ReflectUtil treats as simple are converted from text before any structural
            // check.
            if (ReflectUtil.isSupportedType(fieldClass)) {
                result = convertPrimitive(fieldClass, jsonData, reuseObj);
            } else {
                if (fieldClass.isArray()) {
                    if (jsonData instanceof JSONArray) {
                        final Class<?> componentType = fieldClass.getComponentType();
                        final JSONArray jsonArray = (JSONArray) jsonData;
                        final int len = jsonArray.length();
                        // The array gets exactly the JSON length; each element recurses with no
                        // reuse object, and JSON nulls are passed as null rather than
                        // JSONObject.NULL.
                        result = Array.newInstance(componentType, len);
                        for (int i = 0; i < len; i++) {
                            Array.set(result, i, decodeValue(null, componentType, jsonArray.isNull(i) ? null : jsonArray.opt(i)));
                        }
                    } else {
                        throw new JsonParseException("Can not parse array with " + jsonData);
                    }
                } else if (Collection.class.isAssignableFrom(fieldClass) || Map.class.isAssignableFrom(fieldClass)) {
                    // A raw container class carries no element types here, so populateContainer
                    // looks them up in its generic superclass.
                    result = populateContainer(reuseObj, fieldClass, jsonData);
                } else if (fieldClass.isEnum()) {
                    // Not supported now
                } else if (jsonData instanceof JSONObject) {
                    // Any other class needs a JSON object, a scalar or array leaves the result
                    // null; the current value is kept only when its runtime class equals
                    // fieldClass exactly, otherwise a new instance is made with no constructor
                    // arguments.
                    if (reuseObj != null && reuseObj.getClass().equals(fieldClass)) {
                        result = reuseObj; // Reuse instance to support polymorphism
                    } else {
                        result = ReflectUtil.newInstance(fieldClass, new Object[0]);
                    }
                    // A null from ReflectUtil.newInstance leaves the result null and skips all
                    // fields.
                    if (result != null) {
                        final JSONObject jsonObject = (JSONObject) jsonData;
                        Class curClass = fieldClass;
                        // Handle the fields in superclass as well
                        while (!Object.class.equals(curClass)) {
                            // The declared class's fields are read first, then each superclass's,
                            // stopping before Object.
                            final Field[] fields = curClass.getDeclaredFields();
                            for (Field field : fields) {
                                if (isIgnoredField(field)) {
                                    continue;
                                }
                                // Lets private fields be read and written.
                                field.setAccessible(true);
                                Object value = getJsonValue(jsonObject, getJsonName(field));
                                // Keys that are missing or JSON null leave the field's current
                                // value untouched.
                                if (value != null) {
                                    // The current value is passed down so nested objects and maps
                                    // are updated in place and collections get the new elements
                                    // appended to what they already hold.
                                    Object old = field.get(result);
                                    Type generic = field.getGenericType();
                                    Object target;
                                    // A parameterized field such as List<Foo> keeps its type
                                    // arguments through decodeGeneric, a plain class goes to
                                    // decodeValue, and a type variable field like T reaches the
                                    // throw below.
                                    if (ReflectUtil.isParameterizedType(generic)) {
                                        target = decodeGeneric(old, (ParameterizedType) field.getGenericType(), value);
                                    } else if (generic instanceof Class) {
                                        target = decodeValue(old, field.getType(), value);
                                    } else {
                                        throw new JsonParseException("Unsupported type " + field.getType().getCanonicalName());
                                    }
                                    field.set(result, target);
                                }
                            }
                            curClass = curClass.getSuperclass();
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // Any failure, including reflection errors and nested parse errors, is rethrown as
            // JsonParseException; this call doesn't return, so the return below is reached only on
            // success.
            JsonParseException.throwParseFailure(ex);
        }
        return result;
    }

    /**
     * Accepts only parameterized types whose raw type is a Collection, Map or Iterator and hands
     * them, type arguments included, to populateContainer.
     */
    private static Object decodeGeneric(final Object obj,
                                        final ParameterizedType type,
                                        final Object jsonData) throws JsonParseException {
        Object result = null;
        try {
            final Type rawType = type.getRawType();
            if (rawType instanceof Class) {
                Class<?> rawClazz = (Class<?>)rawType;
                if (Collection.class.isAssignableFrom(rawClazz) || Map.class.isAssignableFrom(rawClazz)
                        || Iterator.class.isAssignableFrom(rawClazz)) {
                    result = populateContainer(obj, type, jsonData);
                } else {
                    throw new JsonParseException("Unsupported generic type");
                }
            } else {
                throw new JsonParseException("Can not parse type " + type + " while the raw type is not a actual type");
            }
        } catch (Exception e) {
            JsonParseException.throwParseFailure(e);
        }
        return result;
    }

    /**
     * Element types come straight from a ParameterizedType, or from the generic superclass chain
     * when a plain Class is given.
     */
    private static Object populateContainer(final Object obj,
                                            final Type type,
                                            final Object jsonData) throws Exception {
        Class clazz = null;
        Type[] types = null;
        if (type instanceof ParameterizedType) {
            final Type rawType = ((ParameterizedType) type).getRawType();
            clazz = (Class<?>)rawType;
            types = ((ParameterizedType) type).getActualTypeArguments();
        } else if (type instanceof Class) {
            clazz = (Class<?>) type;
            // For class Names extends ArrayList<String> this gives {String}; for plain ArrayList
            // it gives AbstractList's variable E, which decodeByType rejects once the JSON array
            // has an element.
            types = resolveTypeArguments(type);
        }

        Object result = obj;
        // A new container is made only when none exists; otherwise entries are added into the
        // given one.
        if (obj == null) {
            result = ReflectUtil.newInstance(clazz, new Object[0]);
        }

        // With no type arguments, or when the JSON shape doesn't match the container (array for
        // Collection, object for Map), the container is returned unchanged.
        if (types != null && types.length != 0) {
            if (result instanceof Collection && jsonData instanceof JSONArray) {
                JSONArray jsonArray = (JSONArray) jsonData;
                for (int i = 0; i < jsonArray.length(); i++) {
                    final Object tmp = jsonArray.isNull(i) ? null : jsonArray.opt(i);
                    final Collection tmpCollection = (Collection)result;
                    final Object target = decodeByType(null, types[0], tmp);
                    // Elements that decode to null, such as a scalar where an object class is
                    // expected, are dropped rather than added.
                    if (target != null) {
                        tmpCollection.add(target);
                    }
                }
            } else if (result instanceof Map && jsonData instanceof JSONObject) {
                final JSONObject jsonObject = (JSONObject) jsonData;
                final Map map = (Map) result;
                final Type keyType = types[0];
                final Type valueType = types[1];
                // Not support complex key currently
                if (keyType instanceof Class && String.class.equals((Class<?>)keyType)) {
                    final Iterator keyIt = jsonObject.keys();
                    while (keyIt.hasNext()) {
                        String obKey = keyIt.next().toString();
                        final Object target = getJsonValue(jsonObject, obKey);
                        // put replaces any entry with the same key already held by a reused map.
                        map.put(obKey, decodeByType(null, valueType, target));
                    }
                } else {
                    throw new JsonException("Complex map key is not supported currently");
                }
            }
        }
        return result;
    }

    /**
     * De-serialize json string to java object
     *
     * @param json json string
     * @param clazz the java class which contains the data in json
     * @param <T> the same class
     * @return the decoded object
     */
    public static <T> T fromJson(final String json, final Class<T> clazz) {
        T result = null;
        try {
            // The text must be a JSON object; a top-level array or malformed text raises
            // JSONException, rethrown below, while JsonParseException from decodeValue passes
            // straight through.
            result = (T) decodeValue(null, clazz, new JSONObject(json));
            if (result != null) {
                // afterParse runs only on the top-level result, never on objects decoded into its
                // fields.
                PostParseCallback callback = result instanceof PostParseCallback ? (PostParseCallback) result : null;
                if (callback != null) {
                    callback.afterParse();
                }
            }
        } catch (JSONException e) {
            JsonParseException.throwParseFailure(e);
        }
        return result;
    }

    private static Object getJsonValue(final JSONObject jsonObject, final String key) {
        Object value = null;
        // org.json's isNull is true both for a missing key and for JSON null, so both give null
        // here.
        if (jsonObject != null && key != null && !jsonObject.isNull(key)) {
            value = jsonObject.opt(key);
        }
        return value;
    }

    /**
     * Serialize the data in java object to json
     *
     * @param obj java object which contains the data
     * @return Json string on success
     */
    public static String toJson(final Object obj) {
        try {
            // toJsonValue returns null instead of throwing, so a null argument or a reflection
            // failure ends as "{}".
            Object json = toJsonValue(obj);
            if (json != null) {
                // A value ReflectUtil accepts as simple comes back as its own toString, not
                // wrapped in an object or array.
                return json.toString();
            }
        } catch (Exception e) {
            JsonEncodeException.throwEncodeFailure(e);
        }
        return "{}";
    }

    private static long parseLong(final String value) {
        long result = 0;
        try {
            result = Long.valueOf(value);
        } catch (Exception ex) {
            // Ignore
        }
        return result;
    }

    private static float parseFloat(final String value) {
        float result = 0.0f;
        try {
            result = Float.valueOf(value);
        } catch (Exception ex) {
            // Ignore
        }
        return result;
    }

    private static double parseDouble(final String value) {
        double result = 0.0;
        try {
            result = Double.valueOf(value);
        } catch (Exception ex) {
            // Ignore
        }
        return result;
    }

    private static boolean parseBoolean(final String value, final boolean self) {
        boolean result = self;
        try {
            result = Boolean.valueOf(value);
        } catch (Exception ex) {
            // Ignore
        }
        return result;
    }

    private static boolean isIgnoredField(Field field) {
        int modifies = field.getModifiers();
        // Skipped both when encoding and decoding, so a final field is neither written to JSON nor
        // filled from it.
        return Modifier.isFinal(modifies) || Modifier.isStatic(modifies) || Modifier.isTransient(modifies);
    }

    /**
     * Climbs getGenericSuperclass until it reaches a type that isn't a Class; Object's superclass
     * is null, so a chain with no parameterized superclass returns null.
     */
    private static Type[] resolveTypeArguments(Type type) {
        Type ret = type;
        while (ret instanceof Class) {
            ret = ((Class) ret).getGenericSuperclass();
        }
        if (ret instanceof ParameterizedType) {
            return ((ParameterizedType) ret).getActualTypeArguments();
        } else {
            return null;
        }
    }

    /**
     * Recursively turns a value into something org.json can hold; any exception, including the
     * NullPointerException from a null argument, makes the whole value null.
     */
    private static Object toJsonValue(Object obj) {
        Object val = null;
        try {
            Class clazz = obj.getClass();
            if (ReflectUtil.isSupportedType(clazz)) {
                val = obj;
            } else if (Collection.class.isAssignableFrom(clazz)) {
                val = new JSONArray();
                for (Object tmp : (Collection)obj) {
                    ((JSONArray)val).put(toJsonValue(tmp));
                }
            } else if (Map.class.isAssignableFrom(clazz)) {
                final Map objMap = (Map)obj;
                Iterator entryIt = objMap.entrySet().iterator();
                while (entryIt.hasNext()) {
                    Map.Entry<?, ?> entry = (Map.Entry)entryIt.next();
                    final Object rawKey = entry.getKey();
                    final Object rawVal = entry.getValue();
                    final Object mapKey = toJsonValue(rawKey);
                    final Object mapVal = toJsonValue(rawVal);
                    // Simple keys become property names through toString, as in {"k": v}; other
                    // keys give an array of [key, value] pairs like [[k1, v1], [k2, v2]].
                    if (ReflectUtil.isSupportedType(rawKey.getClass())) {
                        // Created by the first entry, so an empty map yields null rather than an
                        // empty object.
                        if (null == val) {
                            val = new JSONObject();
                        }
                        ((JSONObject)val).put(mapKey.toString(), mapVal);
                    } else {
                        if (null == val) {
                            val = new JSONArray();
                        }
                        // Use a [key, value] array if key is not a simple type
                        JSONArray tmpArray = new JSONArray();
                        tmpArray.put(mapKey);
                        tmpArray.put(mapVal);
                        ((JSONArray)val).put(tmpArray);
                    }
                }
            } else if (clazz.isArray()) {
                val = new JSONArray();
                final int len = Array.getLength(obj);
                for (int i = 0; i < len; i++) {
                    // Array.get boxes primitive elements before each is encoded.
                    final Object tmpElem =  Array.get(obj, i);
                    ((JSONArray)val).put(toJsonValue(tmpElem));
                }
            } else {
                val = new JSONObject();
                Class curClass = clazz;
                // A superclass field with the same JSON name replaces the subclass field's value,
                // since put overwrites.
                while (!Object.class.equals(curClass)) {
                    final Field[] fields = curClass.getDeclaredFields();
                    for (Field field : fields) {
                        if (isIgnoredField(field)) {
                            continue;
                        }
                        field.setAccessible(true);
                        // A null field, or one whose encoding fails, gives null, and put with null
                        // removes the key, so the field is left out.
                        Object value = field.get(obj);
                        ((JSONObject)val).put(getJsonName(field), toJsonValue(value));
                    }
                    curClass = curClass.getSuperclass();
                }
            }
        } catch (Exception ex) {
            val = null;
        }
        return val;
    }

    private static Object decodeByType(final Object obj,
                                       final Type type,
                                       final Object jsonData) throws JsonParseException {
        Object result;
        // Parameterized types go to decodeGeneric and plain classes to decodeValue; type
        // variables, wildcards and generic array types throw.
        if (type instanceof ParameterizedType) {
            result = decodeGeneric(obj, (ParameterizedType) type, jsonData);
        } else if (type instanceof Class) {
            result = decodeValue(obj, (Class) type, jsonData);
        } else {
            throw new JsonParseException("Unsupported generic type");
        }
        return result;
    }

    private static String getJsonName(Field field) {
        String name;
        // The same name is used for reading and writing, so @JsonKey renames a field in both
        // directions.
        JsonKey jsonKeyInfo = field.getAnnotation(JsonKey.class);
        if (jsonKeyInfo != null) {
            name = jsonKeyInfo.value();
        } else {
            name = field.getName();
        }
        return name;
    }
}
