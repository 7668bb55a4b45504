/*
 * Page of tag detail entries, kept as raw JSON elements, with paging state (hasNext and offset), a
 * price string and the filter names shown.
 */
package com.netease.meixue.data.model.tag;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TagDetail {

    /**
     * Gson fills this field from either a "list" or an "items" key, and writes it back out under
     * "list".
     */
    @SerializedName(value = "list", alternate = {"items"})
    public List<JsonElement> items;

    public boolean hasNext;

    public int offset;

    public String price;

    public List<String> filterNames;
}
