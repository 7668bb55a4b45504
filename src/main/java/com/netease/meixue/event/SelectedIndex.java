/*
 * Holds a public int value; the no-argument constructor leaves it at 0.
 */
package com.netease.meixue.event;

public class SelectedIndex {
    public int value;

    public SelectedIndex() {

    }

    public SelectedIndex(int value) {
        this.value = value;
    }
}
