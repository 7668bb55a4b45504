/*
 * Holds one public int count, which starts at 0.
 */
package com.netease.meixue.event;

public class ClickCount {
    public int count;
}
