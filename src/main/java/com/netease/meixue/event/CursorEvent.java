package com.netease.meixue.event;

/**
 * Where the editing cursor went in a media editor: the block position (-1 for none) and a count
 * (in a text block, the selection start).
 */
public class CursorEvent {
    private final int position;
    private final int count;

    public CursorEvent(int position) {
        this(position, -1);
    }

    public CursorEvent(int position, int count) {
        this.position = position;
        this.count = count;
    }

    public int getPosition() {
        return position;
    }

    public int getCount() {
        return count;
    }
}
