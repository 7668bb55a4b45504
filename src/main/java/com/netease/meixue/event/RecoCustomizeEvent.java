package com.netease.meixue.event;

/**
 * A choice on the recommendation customizing card: 1 accepts, 2 closes.
 */
public class RecoCustomizeEvent {
    public final int action;

    public RecoCustomizeEvent(int action) {
        this.action = action;
    }
}
