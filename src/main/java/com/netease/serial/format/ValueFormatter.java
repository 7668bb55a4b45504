/*
 * Converts the value of a field marked encoded into its string form for a single pair.
 */
package com.netease.serial.format;

public interface ValueFormatter {
    String format(Object obj);
}
