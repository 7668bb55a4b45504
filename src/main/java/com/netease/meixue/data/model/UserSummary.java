/*
 * Holds one user's public profile as Feed.author and ReplyFeed.user carry it: identity, display
 * details, follower count, follow state and the pvid and abtest strings. Each value can be read as
 * a public field or through a getter/setter pair that only reads or writes that field and does no
 * checking. The class is Serializable but declares no serialVersionUID, so Java computes one from
 * the class's shape. Adding, removing or retyping a field therefore makes previously serialized
 * copies fail to read back.
 */
package com.netease.meixue.data.model;

public class UserSummary implements java.io.Serializable {

    public String id;

    public String name;

    public String nickname;

    public String avatarUrl;

    public String age;

    public String skinType;

    public int authType;

    public String authDescription;

    public long fansCount;

    public boolean followed;

    /**
     * This field is serialized with the rest, so a non-null value needs a UserSource class that is
     * itself Serializable; otherwise writing throws NotSerializableException.
     */
    public UserSource source;

    public String pvid;

    public String abtest;

    public boolean isRecommended;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSkinType() {
        return skinType;
    }

    public void setSkinType(String skinType) {
        this.skinType = skinType;
    }

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public String getAuthDescription() {
        return authDescription;
    }

    public void setAuthDescription(String authDescription) {
        this.authDescription = authDescription;
    }

    public long getFansCount() {
        return fansCount;
    }

    public void setFansCount(long fansCount) {
        this.fansCount = fansCount;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public UserSource getSource() {
        return source;
    }

    public void setSource(UserSource source) {
        this.source = source;
    }

    public String getPvid() {
        return pvid;
    }

    public void setPvid(String pvid) {
        this.pvid = pvid;
    }

    public String getAbtest() {
        return abtest;
    }

    public void setAbtest(String abtest) {
        this.abtest = abtest;
    }

    /**
     * The getter gets this name because the field already starts with "is"; bean introspection
     * reads the getter as the property isRecommended.
     */
    public boolean isIsRecommended() {
        return isRecommended;
    }

    public void setIsRecommended(boolean isRecommended) {
        this.isRecommended = isRecommended;
    }
}
