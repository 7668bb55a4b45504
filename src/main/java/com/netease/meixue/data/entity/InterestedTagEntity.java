/*
 * A tag: id, name, string type, followed flag, plus pvid and abtest.
 */
package com.netease.meixue.data.entity;

public class InterestedTagEntity {

    public String id;

    public String name;

    public String type;

    public boolean followed;

    public String pvid;

    public String abtest;
}
