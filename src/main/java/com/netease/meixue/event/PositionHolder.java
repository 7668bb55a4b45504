/*
 * Created with an index; update then sets position and title together, which start at 0 and null.
 */
package com.netease.meixue.event;

public class PositionHolder {
    public int position;
    public int index;
    public String title;

    public PositionHolder(int index) {
        this.index = index;
    }

    public void update(int position, String title) {
        this.position = position;
        this.title = title;
    }
}
