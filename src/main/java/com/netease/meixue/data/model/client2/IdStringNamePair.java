/*
 * Mutable pair of id and name strings; the empty constructor leaves both null.
 */
package com.netease.meixue.data.model.client2;

public class IdStringNamePair {

    public String id;

    public String name;

    public IdStringNamePair() {
    }

    public IdStringNamePair(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
