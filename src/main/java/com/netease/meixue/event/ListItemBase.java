package com.netease.meixue.event;

public abstract class ListItemBase {
    /**
     * Every subclass gets type 1 unless it assigns another value.
     */
    public int type = 1;
}
