/*
 * Pairs an integer content type with raw JSON content; RepoContentEntityDataMapper reads the type
 * to choose how to parse the content.
 */
package com.netease.meixue.data.entity;

import com.google.gson.JsonElement;

public class RepoContentEntity {
    public int type;
    public JsonElement content;

    public RepoContentEntity() {
    }

    public RepoContentEntity(int type, JsonElement content) {
        this.type = type;
        this.content = content;
    }
}
