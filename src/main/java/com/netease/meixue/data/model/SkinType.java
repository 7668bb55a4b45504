/*
 * Pairs an int id with a name string in public mutable fields.
 */
package com.netease.meixue.data.model;

public class SkinType {
    public int id;
    public String name;
}
