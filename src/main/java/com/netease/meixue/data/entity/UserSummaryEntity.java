/*
 * Lightweight user record for lists, with skinType as a plain String and pvid and abtest carried
 * as opaque strings.
 */
package com.netease.meixue.data.entity;

import com.netease.meixue.data.model.UserSource;

public class UserSummaryEntity {

    public String id;
    public String nickname;
    public String avatarUrl;
    public long birthday;
    public String skinType;
    public int gender;
    public boolean followed;
    public int authType;
    public UserSource source;
    public String pvid;
    public String abtest;
}
