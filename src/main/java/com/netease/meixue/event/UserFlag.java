/*
 * Pairs a User with a followed flag, both public and set by the constructor.
 */
package com.netease.meixue.event;

import com.netease.meixue.data.model.User;

public class UserFlag {
    public User user;
    public boolean followed;

    public UserFlag(User user, boolean followed) {
        this.user = user;
        this.followed = followed;
    }
}
