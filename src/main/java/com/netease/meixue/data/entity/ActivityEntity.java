/*
 * Public-field holder for one activity entry: poster, counts, praise state and times. feed and
 * comments stay raw JsonElement trees, and nameMap maps each key to a string array.
 */
package com.netease.meixue.data.entity;

import com.google.gson.JsonElement;
import java.util.Map;

public class ActivityEntity {

    public String id;

    public long time;

    public int activityType;

    public UserSummaryEntity poster;

    public long praiseCount;

    public long commentCount;

    public String content;

    public boolean hasPraised;

    public long createTime;

    public Map<String, String[]> nameMap;

    public JsonElement feed;

    public JsonElement comments;
}
