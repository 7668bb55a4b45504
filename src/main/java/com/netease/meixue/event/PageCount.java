/*
 * Holds one public int count, given to the constructor.
 */
package com.netease.meixue.event;

public class PageCount {
    public int count;

    public PageCount(int count) {
        this.count = count;
    }
}
