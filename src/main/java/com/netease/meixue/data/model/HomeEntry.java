/*
 * One entry icon of the home page, with its id, name, type, icon and a localUrl.
 */
package com.netease.meixue.data.model;

public class HomeEntry {

    public String id;

    public String name;

    public int type;

    public String icon;

    public String localUrl;
}
