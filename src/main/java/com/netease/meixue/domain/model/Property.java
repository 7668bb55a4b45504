/*
 * One property with id, name, value and value id; isTag is a Boolean that can be null.
 */
package com.netease.meixue.domain.model;

public class Property {
    public String id;
    public String name;
    public String value;
    public String valueId;
    public Boolean isTag;
}
