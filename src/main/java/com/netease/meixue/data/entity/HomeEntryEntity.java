/*
 * Home entry: id, name, int type, icon and local URL.
 */
package com.netease.meixue.data.entity;

public class HomeEntryEntity {

    public String id;

    public String name;

    public int type;

    public String icon;

    public String localUrl;
}
