/*
 * Stores an int given to the constructor and returns it from getValue; there is no setter.
 */
package com.netease.meixue.model2;

/**
 * A wrapper of int
 */
public class ValueWrapper {

    private int value;

    public ValueWrapper(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
