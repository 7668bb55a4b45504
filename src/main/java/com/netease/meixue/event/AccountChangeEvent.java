package com.netease.meixue.event;

/**
 * Posted when a resource was favored or unfavored: the new state, the resource type and the
 * resource id. Favorite lists drop an unfavored item when they show again. isLoggedIn() reads
 * the favored state and getPayload() the id: the names the readers use.
 */
public class AccountChangeEvent {
    private final boolean favored;
    private final int type;
    private final String id;

    public AccountChangeEvent(boolean favored, int type, String id) {
        this.favored = favored;
        this.type = type;
        this.id = id;
    }

    public boolean isLoggedIn() {
        return favored;
    }

    public int getType() {
        return type;
    }

    public String getPayload() {
        return id;
    }
}
