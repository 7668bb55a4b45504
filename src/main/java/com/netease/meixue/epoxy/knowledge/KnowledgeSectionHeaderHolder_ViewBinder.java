/*
 * Factory that ButterKnife calls for KnowledgeSectionHeaderHolder: bind passes target, finder and
 * source to KnowledgeSectionHeaderHolder_ViewBinding and returns it as the Unbinder.
 */
package com.netease.meixue.epoxy.knowledge;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class KnowledgeSectionHeaderHolder_ViewBinder implements ViewBinder<KnowledgeSectionHeaderHolder> {
  @Override
  public Unbinder bind(Finder finder, KnowledgeSectionHeaderHolder target, Object source) {
    return new KnowledgeSectionHeaderHolder_ViewBinding<>(target, finder, source);
  }
}
