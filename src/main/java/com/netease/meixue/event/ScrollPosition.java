package com.netease.meixue.event;

/**
 * The scroll place of one of two linked horizontal lists (told apart by reverse): the first
 * visible position and its left offset, so the other list can follow.
 */
public class ScrollPosition {
    private final boolean reverse;
    private final int position;
    private final int left;

    public ScrollPosition(boolean reverse, int position, int left) {
        this.reverse = reverse;
        this.position = position;
        this.left = left;
    }

    public boolean isReverse() {
        return reverse;
    }

    public int getPosition() {
        return position;
    }

    public int getLeft() {
        return left;
    }
}
