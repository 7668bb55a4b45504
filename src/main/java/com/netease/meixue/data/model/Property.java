/*
 * A property with id, name, value and valueId; isTag is a Boolean, so it can be null as well as
 * true or false.
 */
package com.netease.meixue.data.model;

public class Property {

    public String id;

    public String name;

    public String value;

    public String valueId;

    public Boolean isTag;
}
