package com.netease.meixue.event.note;

/**
 * A location picked from the location list, by its row position.
 */
public class LocationSelectedEvent {
    public final int position;

    public LocationSelectedEvent(int position) {
        this.position = position;
    }
}
