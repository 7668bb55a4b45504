/*
 * Carries an id, an int type and a follow flag, all set by the single constructor.
 */
package com.netease.meixue.data.model;

public class RecoGroupFollowEvent {

    public RecoGroupFollowEvent(String id, int type, boolean isFollowed) {
        this.id = id;
        this.type = type;
        this.isFollowed = isFollowed;
    }

    public String id;
    public int type;
    public boolean isFollowed;
}
