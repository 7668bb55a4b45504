/*
 * Holds one UserDetail in a public field set by the constructor.
 */
package com.netease.meixue.event;

import com.netease.meixue.data.model.UserDetail;

public class UserDetailHolder {
    public UserDetail detail;

    public UserDetailHolder(UserDetail detail) {
        this.detail = detail;
    }
}
