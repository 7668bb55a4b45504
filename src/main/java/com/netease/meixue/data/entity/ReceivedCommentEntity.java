/*
 * A comment with its sender, text, images and time; feed and replyComment are kept as raw
 * JsonElement trees of any shape.
 */
package com.netease.meixue.data.entity;

import com.google.gson.JsonElement;
import com.netease.meixue.data.model.ImageMedia;

import java.util.List;

public class ReceivedCommentEntity {
    public String id;
    public UserSummaryEntity user;
    public String content;
    public List<ImageMedia> images;
    public long createTime;
    public JsonElement feed;
    public JsonElement replyComment;
}
