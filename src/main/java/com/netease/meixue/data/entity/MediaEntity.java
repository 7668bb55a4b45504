/*
 * One media item: id, int type, raw JsonElement content and html; the two-argument constructor
 * sets only type and content.
 */
package com.netease.meixue.data.entity;

import com.google.gson.JsonElement;

public class MediaEntity {

    public String id;

    public int type;

    public JsonElement content;

    public String html;

    public MediaEntity() {
    }

    public MediaEntity(int type, JsonElement content) {
        this.type = type;
        this.content = content;
    }
}
