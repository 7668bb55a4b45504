/*
 * Mutable box around one public int, set at construction and changeable later.
 */
package com.netease.meixue.autoplay;

public class ValueHolder {

    public int value;

    public ValueHolder(int v) {
        this.value = v;
    }
}
