/*
 * Immutable wrapper of one int id, read through getId.
 */
package com.netease.meixue.event;

public class IdHolder {

    private final int id;

    public IdHolder(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
