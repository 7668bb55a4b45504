/*
 * Static helpers that parse numbers and query strings, test arrays and arguments for null or empty
 * values, and check phone-number format. parseQueryAs chains parseQueryString with JsonMapper to
 * fill a typed object. allNotEmpty and allNotNull act as the guards for the other methods and for
 * FileUtil.
 */
package com.netease.loginapi.util;

import android.text.TextUtils;

import com.netease.loginapi.util.json.JsonMapper;

import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValueUtil {

    /**
     * A null value or text such as "12a" returns defaultValue instead of throwing.
     */
    public static int parseIntOrDefault(String integer, int defaultValue) {
        try {
            return Integer.valueOf(integer);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Returns the first index whose item equals candidate, or -1 if there is none. Both candidate
     * and items must be non-null.
     */
    public static <T> int indexOf(T[] items, T candidate) {
        int result = -1;
        int index = 0;
        for (T item : items) {
            if (candidate.equals(item)) {
                result = index;
                break;
            }
            index++;
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public static <T> T parseQueryAs(String queryString, Class<T> type) {
        Map<String, String> parametersAsMap = parseQueryString(queryString);
        if (parametersAsMap != null) {
            String json = JsonMapper.toJson(parametersAsMap);
            if (!TextUtils.isEmpty(json)) {
                return JsonMapper.fromJson(json, type);
            }
        }
        return null;
    }

    public static String removeWhitespace(String target) {
        // The pattern can match an empty string, but replaceAll with "" still removes every
        // whitespace character, e.g. "a b\n" becomes "ab".
        Pattern p = Pattern.compile("\\s*|\t|\r|\n");
        Matcher m = p.matcher(target);
        return m.replaceAll("");
    }

    public static String resolveHost(URL url) throws UnknownHostException {
        // A non-null URL triggers a blocking DNS lookup. A null URL returns the text "URL INVALID"
        // instead of an address.
        return url == null ? "URL INVALID" : InetAddress.getByName(url.getHost()).getHostAddress();
    }

    public static boolean contains(int integer, int[] list) {
        if (list != null) {
            for (int item : list) {
                if (item == integer) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isAssignable(Class<?> implementation, Class<?> category) {
        return allNotNull(implementation, category) ? category.isAssignableFrom(implementation) : false;
    }

    public static <T> boolean containsObject(T candidate, T[] objects) {
        // A null candidate or array gives false. Otherwise equals decides the match.
        if (objects == null || candidate == null) {
            return false;
        }
        for (T item : objects) {
            if (candidate.equals(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A call with no arguments returns true.
     */
    public static boolean allNotNull(Object... sectons) {
        for (Object object : sectons) {
            if (object == null) {
                return false;
            }
        }
        return true;
    }

    public static Map<String, String> parseQueryString(final String queryString) {
        if (!allNotEmpty(queryString)) return null;
        // Pairs are split on "&" and then on "=", with no URL decoding. "k=v" gives v, while "k"
        // and "k=" both give "" because split drops trailing empty tokens. "k=a=b" is skipped, and
        // for a repeated key the last value wins.
        String[] lines = queryString.split("&");
        Map<String, String> result = new HashMap<String, String>(lines.length);
        //parse lines
        for (String line : lines) {
            String[] tokens = line.split("=");
            String value;
            if (tokens.length == 2) {
                value = tokens[1];
            } else if (tokens.length == 1) {
                value = "";
            } else {
                continue;
            }
            result.put(tokens[0], value);
        }
        return result;
    }

    public static boolean allNotEmpty(Object... pieces) {
        for (Object piece : pieces) {
            if (piece == null) return false;
            // Only String values are also checked for emptiness. Every other type passes if it is
            // non-null.
            if (piece instanceof String && TextUtils.isEmpty((String) piece)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isValidPhone(String mobile) {
        if (TextUtils.isEmpty(mobile)) return false;
        // Accepts exactly 11 digits where the first is 1.
        Pattern pattern = Pattern.compile("^[1][0-9]{10}$");
        Matcher matcher = pattern.matcher(mobile);
        return matcher.matches();
    }

}
