/*
 * List item wrapping a User; its public position has no setter and starts at 0.
 */
package com.netease.meixue.event;

import com.netease.meixue.data.model.User;

public class UserEntry extends ListItemBase {
    public User user;
    public int position;

    public UserEntry(User user) {
        this.user = user;
    }
}
