/*
 * Flat region record with id, code, level, name and parent code.
 */
package com.netease.meixue.data.model.my;

public class Location {

    public Long id;

    public Long code;

    public int level;

    public String locationName;

    public Long parentCode;
}
