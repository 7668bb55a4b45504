package com.netease.net.http.request.util;

import java.util.Map;

/**
 * String helpers of the login SDK: emptiness, and joining pairs or parts with a separator.
 */
public class StringUtil {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * Joins the entries as key=value, in the map's iteration order; null values are skipped.
     */
    public static String join(String separator, Map<?, ?> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<?, ?> entry : params.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(entry.getKey()).append("=").append(entry.getValue());
        }
        return sb.toString();
    }

    public static String join(String separator, String[] parts) {
        return implode(separator, parts, 0, parts.length - 1);
    }

    /**
     * Joins parts[from] to parts[to], both included; an empty range gives "".
     */
    public static String implode(String separator, String[] parts, int from, int to) {
        StringBuilder sb = new StringBuilder();
        for (int i = from; i <= to && i < parts.length; i++) {
            if (i > from) {
                sb.append(separator);
            }
            sb.append(parts[i]);
        }
        return sb.toString();
    }
}
