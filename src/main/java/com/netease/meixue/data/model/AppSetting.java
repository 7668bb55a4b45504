/*
 * Holds one keyed app setting whose value is an untyped Object; the class defines TYPE_TEXT and
 * TYPE_OBJECT for the type field.
 */
package com.netease.meixue.data.model;

public class AppSetting {
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_OBJECT = 2;

    public String key;
    public Object value;
    /**
     * 类型
     */
    public int type;
}
