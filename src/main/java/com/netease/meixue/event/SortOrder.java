/*
 * Holds a single public int order set at construction.
 */
package com.netease.meixue.event;

public class SortOrder {
    public int order;

    public SortOrder(int order) {
        this.order = order;
    }
}
