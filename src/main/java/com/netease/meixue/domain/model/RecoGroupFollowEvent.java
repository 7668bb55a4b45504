/*
 * Carries a follow state for one item, identified by id and type; the constructor sets all three
 * fields.
 */
package com.netease.meixue.domain.model;

public class RecoGroupFollowEvent {
    public String id;
    public int type;
    public boolean isFollowed;

    public RecoGroupFollowEvent(String id, int type, boolean isFollowed) {
        this.id = id;
        this.type = type;
        this.isFollowed = isFollowed;
    }
}
