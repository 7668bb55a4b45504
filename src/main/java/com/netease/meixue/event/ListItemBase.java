package com.netease.meixue.event;

public abstract class ListItemBase {
    /**
     * Every subclass gets viewType 1 unless it assigns another value.
     */
    public int viewType = 1;
}
