/*
 * One page of tag collection results. The list holds raw JSON elements for the caller to map into
 * concrete types, along with a total count and a flag for whether more pages follow.
 */
package com.netease.meixue.data.model.tag;

import com.google.gson.JsonElement;

import java.util.List;

public class TagCollectContent {

    public List<JsonElement> list;

    public int total;

    public boolean hasNext;

}
