package com.netease.meixue.domain.model.tag;

import com.b.b.l;

import java.util.List;

/**
 * Same list, total and hasNext shape as TagContent, but with no nested types.
 */
public class TagCollectContent {
  public List<l> list;
  public int total;
  public boolean hasNext;
}
