/*
 * Plain pair of an id string and an int index, with no behavior.
 */
package com.netease.meixue.model;

public class LongClickData {
    public String id;
    public int index;
}
