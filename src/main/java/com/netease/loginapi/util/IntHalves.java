/*
 * Splits an int into its upper and lower 16-bit halves and joins two halves back together.
 */
package com.netease.loginapi.util;

/**
 * Integer 高低位助手
 */
public class IntHalves {

    public static int getHighWord(int integer) {
        return (integer & 0xFFFF0000) >> 16;
    }

    public static int combine(int high, int low) {
        return high << 16 | low;
    }

    public static int getLowWord(int integer) {
        return integer & 0x0000FFFF;
    }

}
