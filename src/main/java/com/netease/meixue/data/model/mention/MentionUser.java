/*
 * Plain data holder for a user's id, nickname, avatar URL and auth type.
 */
package com.netease.meixue.data.model.mention;

public class MentionUser {

    public String id;

    public String nickname;

    public String avatarUrl;

    public int authType;

}
