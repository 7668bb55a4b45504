package com.netease.meixue.event;

/**
 * A choice on the recommendation customizing card: 2 for a tap on the card, 1 for its close button.
 */
public class RecoCustomizeEvent {
    public final int action;

    public RecoCustomizeEvent(int action) {
        this.action = action;
    }
}
