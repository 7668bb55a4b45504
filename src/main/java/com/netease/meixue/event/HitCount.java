/*
 * Holds a single public int count that starts at 0.
 */
package com.netease.meixue.event;

public class HitCount {
    public int count;
}
