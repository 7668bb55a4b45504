/*
 * Holds one note in a product's note list as a bean with getter and setter pairs and no other
 * logic. The nested Comment2 and User2 types carry the note's comments and their users as public
 * fields. Each setter stores the value it is given, and no setter updates any other field.
 */
package com.netease.meixue.data.model;

import com.google.gson.JsonElement;
import com.netease.meixue.data.model.feed.Feed;

import java.util.List;

public class NoteProductSummary {

    /**
     * praised and praiseCount are stored separately, so a caller that toggles praise must set both
     * to keep them consistent.
     */
    private boolean praised;

    private int emotion;

    private int praiseCount;

    private String skuValue;

    private NameMap nameMap;

    /**
     * setImageArray keeps the caller's array itself, so later changes to that array show through
     * getImageArray.
     */
    private String[] imageArray;

    private long updateTime;

    private String text;

    private String id;

    private UserSummary user;

    /**
     * commentCount is stored apart from comments, so it can differ from comments.size() in either
     * direction.
     */
    private int commentCount;

    private List<Comment2> comments;

    public boolean isPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public int getEmotion() {
        return emotion;
    }

    public void setEmotion(int emotion) {
        this.emotion = emotion;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getSkuValue() {
        return skuValue;
    }

    public void setSkuValue(String skuValue) {
        this.skuValue = skuValue;
    }

    public NameMap getNameMap() {
        return nameMap;
    }

    public void setNameMap(NameMap nameMap) {
        this.nameMap = nameMap;
    }

    public String[] getImageArray() {
        return imageArray;
    }

    public void setImageArray(String[] imageArray) {
        this.imageArray = imageArray;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public UserSummary getUser() {
        return user;
    }

    public void setUser(UserSummary user) {
        this.user = user;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public List<Comment2> getComments() {
        return comments;
    }

    public void setComments(List<Comment2> comments) {
        this.comments = comments;
    }

    /**
     * This is a non-static inner class, so Java code that creates one with new needs an enclosing
     * NoteProductSummary instance.
     */
    public class Comment2 {
        /**
         * The status field is compared against these constants: 0 is normal, and the negative
         * values -5 and -10 mark deleted and spam comments.
         */
        public static final int STATUS_DELETED = -5;
        public static final int STATUS_SPAM = -10;
        public static final int STATUS_NORMAL = 0;

        public String id;

        /**
         * user and target are both User2; target is a second user attached to the comment,
         * alongside user.
         */
        public User2 user;

        public User2 target;

        /**
         * replyComment has this same type, so one reply can nest another, and the chain ends at a
         * null.
         */
        public Comment2 replyComment;

        public String content;

        public long praiseCount;

        public int status;

        /**
         * author uses the separate User type, not User2 like user and target.
         */
        public User author;

        public boolean praised;

        public long createTime;

        public Feed feed;
    }

    /**
     * User2 is also a non-static inner class, so it is tied to an enclosing NoteProductSummary in
     * the same way as Comment2.
     */
    public class User2 {

        public String id;

        /**
         * user nick name
         */
        public String nickname;

        /**
         * user name
         */
        public String name;

        /**
         * avartar url
         */
        public String avatarUrl;

        public String signature;

        public String age;

        public String activeness;

        /**
         * false for not attention, true for attention
         */
        public boolean followed;

        /**
         * skinType stays a raw Gson JsonElement, so any JSON shape is kept and callers must
         * inspect it before reading a value.
         */
        public JsonElement skinType;

        /**
         * user gender types: 男 / 女
         */
        public int gender;

        /**
         * birthday is a long, unlike age, which is a String.
         */
        public long birthday;

        public int authType;

        public String authInfo;

        public String authDescription;

        public int followCount;

        public int fansCount;

        public int followedTagCount;

        public int commentCount;

        public int favorRepoCount;

        public boolean vip;

        public int publishedRepoCount;

        public int followedBrandCount;

        public int publishedNoteCount;

        public int noticeCount;

        public int sysNoticeCount;

        public int activityCount;
    }
}
