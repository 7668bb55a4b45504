package com.netease.meixue.tag.collect;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Creates a fresh binding for each target. Its Unbinder clears the bound fields.
 */
public final class TagCollectFragment_ViewBinder implements e_2<TagCollectFragment> {
  @Override
  public Unbinder a(b_2 finder, TagCollectFragment target, Object source) {
    return new TagCollectFragment_ViewBinding<>(target, finder, source);
  }
}
