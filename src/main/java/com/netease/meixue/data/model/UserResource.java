/*
 * A user with preview content: id, nickname, avatar, auth type and info, activeness text, follow
 * and vip flags, and lists of image URLs and texts. Every member is a getter or setter that reads
 * or writes one public field with no checks or copies. A list handed to setImgUrls or setTexts is
 * therefore shared with the caller, and changes on either side show in both.
 */
package com.netease.meixue.data.model;

import java.util.List;

public class UserResource {

    public String id;

    public String nickname;

    public String avatarUrl;

    public int authType;

    public String authInfo;

    public String activeness;

    public boolean followed;

    public boolean vip;

    /**
     * imgUrls and texts are two separate lists, and nothing here keeps them the same length or
     * pairs their entries.
     */
    public List<String> imgUrls;

    public List<String> texts;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public String getAuthInfo() {
        return authInfo;
    }

    public void setAuthInfo(String authInfo) {
        this.authInfo = authInfo;
    }

    public String getActiveness() {
        return activeness;
    }

    public void setActiveness(String activeness) {
        this.activeness = activeness;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public List<String> getTexts() {
        return texts;
    }

    public void setTexts(List<String> texts) {
        this.texts = texts;
    }
}
