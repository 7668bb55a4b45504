/*
 * True for null or zero-length strings; whitespace alone does not count as empty.
 */
package com.netease.neliveplayer.util.string;

public class StringUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
