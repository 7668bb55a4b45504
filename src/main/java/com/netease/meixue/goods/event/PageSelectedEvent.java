package com.netease.meixue.goods.event;

/**
 * The flash sale pager moved to another page.
 */
public class PageSelectedEvent {

    public int position;

    public PageSelectedEvent(int position) {
        this.position = position;
    }
}
