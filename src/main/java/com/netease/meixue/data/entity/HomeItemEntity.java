/*
 * One home item: an int feedType with an unparsed JsonElement feed.
 */
package com.netease.meixue.data.entity;

import com.google.gson.JsonElement;

public class HomeItemEntity {

    public int feedType;

    public JsonElement feed;
}
