package com.netease.meixue.event.view;

/**
 * A tap inside a view: what was tapped (type 0 is the brand name) and the id it stands for.
 */
public class Event {
    public final int type;
    public final String id;

    public Event(int type, String id) {
        this.type = type;
        this.id = id;
    }
}
