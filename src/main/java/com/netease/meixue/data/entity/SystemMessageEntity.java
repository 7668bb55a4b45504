/*
 * A system message with its sender, content, action type, name map, time and push id, plus a feed
 * card parsed into MessageFeed.
 */
package com.netease.meixue.data.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class SystemMessageEntity {

    public String id;
    public UserSummaryEntity user;
    public String content;
    public int actionType;
    /**
     * Gson fills feed from either the key feed or the key systemFeedVO.
     */
    @SerializedName(value = "feed", alternate = "systemFeedVO") public MessageFeed feed;
    public Map<String, String[]> nameMap;
    public long createTime;
    public String pushId;

    public static class MessageFeed {
        public int resType;
        public String resId;
        public int imageScaleType;
        public String resourceUrl;
        public String id;
        public String title;
        public String subTitle;
        public String imageUrl;

        /**
         * True only when all six text fields are null or empty; resType and imageScaleType are not
         * checked, so a feed that holds only those two still counts as empty.
         */
        public boolean isEmpty() {
            return TextUtils.isEmpty(id) && TextUtils.isEmpty(resId)
                    && TextUtils.isEmpty(resourceUrl) && TextUtils.isEmpty(title)
                    && TextUtils.isEmpty(subTitle) && TextUtils.isEmpty(imageUrl);
        }
    }
}
