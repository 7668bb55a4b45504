/*
 * Holds a subtitle, a hasNext flag and a list of topic items, filled through Gson.
 */
package com.netease.meixue.data.model;

import com.google.gson.annotations.SerializedName;
import com.netease.meixue.data.model.tag.TagInfo;

import java.util.List;

public class Topic {
    public String subTitle;
    public boolean hasNext;
    public List<TopicItem> itemList;


    public static class TopicItem {
        /**
         * Gson fills type from the JSON key resType rather than from the field name.
         */
        @SerializedName("resType")
        public int type;
        public long total;
        public TagInfo tag;
        public String cover;
        public String pvid;
        public String abtest;

    }
}
