/*
 * A system notice whose feed is parsed into the nested Feed type, which carries a resource id and
 * type, a URL, a title and images.
 */
package com.netease.meixue.data.entity;

import android.text.TextUtils;

import com.netease.meixue.data.model.ImageMedia;

import java.util.List;
import java.util.Map;

public class SystemNoticeEntity2 {

    public String id;
    public UserSummaryEntity user;
    public String content;
    public int actionType;
    public Feed feed;
    public Map<String, String[]> nameMap;
    public long createTime;
    public String pushId;

    public static class Feed {
        public int resType;
        public String resId;
        public String resourceUrl;
        public String title;
        public List<ImageMedia> images;

        /**
         * Empty when resId, resourceUrl and title are all null or empty and images is null or has
         * no items; resType is ignored.
         */
        public boolean isEmpty() {
            return TextUtils.isEmpty(resId)
                    && TextUtils.isEmpty(resourceUrl) && TextUtils.isEmpty(title)
                    && (images == null || images.isEmpty());
        }
    }
}
