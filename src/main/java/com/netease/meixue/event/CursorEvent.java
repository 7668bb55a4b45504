package com.netease.meixue.event;

/**
 * Where the editing cursor went in a media editor: the block position (-1 for none) and, in a
 * text block, the selection start.
 */
public class CursorEvent {
    private final int position;
    private final int selection;

    public CursorEvent(int position) {
        this(position, -1);
    }

    public CursorEvent(int position, int selection) {
        this.position = position;
        this.selection = selection;
    }

    public int getPosition() {
        return position;
    }

    public int getSelection() {
        return selection;
    }
}
