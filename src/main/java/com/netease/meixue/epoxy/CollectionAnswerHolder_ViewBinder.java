/*
 * Gives ButterKnife the binding for CollectionAnswerHolder: bind builds a
 * CollectionAnswerHolder_ViewBinding, which does the lookups and acts as the Unbinder.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CollectionAnswerHolder_ViewBinder implements ViewBinder<CollectionAnswerHolder> {
  @Override
  public Unbinder bind(Finder finder, CollectionAnswerHolder target, Object source) {
    return new CollectionAnswerHolder_ViewBinding<>(target, finder, source);
  }
}
