/*
 * Holds one public int index set by the constructor.
 */
package com.netease.meixue.event;

public class RowIndex {
    public int index;

    public RowIndex(int index) {
        this.index = index;
    }
}
