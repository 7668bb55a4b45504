/*
 * Holds a long id and two name strings as public mutable fields.
 */
package com.netease.meixue.data.model;

public class Series {
    public long id;
    public String zhName;
    public String enName;
}
