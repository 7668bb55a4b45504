package com.netease.meixue.tag.collect;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the ViewBinding that fills the holder's view fields from the given source.
 */
public final class TagCollectHeadItemHolder_ViewBinder implements ViewBinder<TagCollectHeadItemHolder> {
  @Override public Unbinder bind(Finder finder, TagCollectHeadItemHolder target, Object source) {
    return new TagCollectHeadItemHolder_ViewBinding<>(target, finder, source);
  }
}
