package com.netease.meixue.utils;

/**
 * Count text without a Context, in the same form as StringUtils.formatLimitedCount: at or above
 * the limit the text is limit - 1 followed by "+", e.g. 1000 with a limit of 1000 gives "999+".
 */
public class CountFormatter {

    private CountFormatter() {
    }

    public static String format(long count, long limit) {
        if (count >= limit) {
            return (limit - 1) + "+";
        }
        return String.valueOf(count);
    }
}
