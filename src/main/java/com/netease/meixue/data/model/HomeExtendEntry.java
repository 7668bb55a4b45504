package com.netease.meixue.data.model;

/**
 * One of the extend entries beside the goods card of the home frame.
 */
public class HomeExtendEntry {

    public String icon;

    public String name;

    public String desc;
}
