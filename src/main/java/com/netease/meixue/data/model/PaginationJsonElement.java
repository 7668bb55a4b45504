/*
 * One page of raw Gson JsonElement items; callers interpret each element themselves.
 */
package com.netease.meixue.data.model;

import com.google.gson.JsonElement;

import java.util.List;

public class PaginationJsonElement {

    public int total;

    public boolean hasNext;
    
    public List<JsonElement> list;
}
