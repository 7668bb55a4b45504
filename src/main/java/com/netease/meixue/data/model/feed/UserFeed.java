/*
 * Feed entry for a user that adds nickname, avatar URL, age, constellation and skin type to Feed.
 * nickname is a separate field that sits beside the name inherited from Feed.
 */
package com.netease.meixue.data.model.feed;

public class UserFeed extends Feed {

    public String nickname;

    public String avatarUrl;

    public String age;

    public String constellation;

    /**
     * This is an int here, while UserSummary.skinType is a String, so copying a value between the
     * two needs a conversion.
     */
    public int skinType;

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

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public int getSkinType() {
        return skinType;
    }

    public void setSkinType(int skinType) {
        this.skinType = skinType;
    }
}
