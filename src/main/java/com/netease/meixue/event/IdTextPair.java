/*
 * Immutable pair of an int id and a text string, each fixed at construction and read through a
 * getter.
 */
package com.netease.meixue.event;

public class IdTextPair {
    private final int id;
    private final String text;

    public IdTextPair(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
