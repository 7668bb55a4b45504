/*
 * Holds one UserProfile in a public, reassignable field set at construction.
 */
package com.netease.meixue.event;

import com.netease.meixue.data.model.UserProfile;

public class UserProfileHolder {
    public UserProfile profile;

    public UserProfileHolder(UserProfile profile) {
        this.profile = profile;
    }
}
