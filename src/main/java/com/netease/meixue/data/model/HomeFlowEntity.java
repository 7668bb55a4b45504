/*
 * A raw page of the home flow whose items are left as JsonElement, not bound to one class, along
 * with paging values and a hot tag.
 */
package com.netease.meixue.data.model;

import com.google.gson.JsonElement;
import com.netease.meixue.data.model.client2.IdStringNamePair;
import java.util.List;

public class HomeFlowEntity {

    public List<JsonElement> list;

    public boolean hasNext;

    public int total;

    public IdStringNamePair hotTag;
}
