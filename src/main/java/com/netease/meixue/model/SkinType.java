/*
 * Integer codes for skin types from 0 to 5, with 0 named UNKNOW.
 */
package com.netease.meixue.model;

public class SkinType {
    public static final int UNKNOW = 0;
    public static final int DRY = 1;
    public static final int MIX_DRY = 2;
    public static final int MID = 3;
    public static final int MIX_OIL = 4;
    public static final int OIL = 5;
}
