/*
 * A page of raw JSON items with total count and hasNext flag.
 */
package com.netease.meixue.domain.model.tag;

import com.google.gson.JsonElement;

import java.util.List;

public class TagCollectContent {
  public List<JsonElement> list;
  public int total;
  public boolean hasNext;
}
