/*
 * Factory that ButterKnife calls for KnowledgeEntranceHolder; bind builds the
 * KnowledgeEntranceHolder_ViewBinding that looks up the views and returns it as the Unbinder.
 */
package com.netease.meixue.epoxy.knowledge;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class KnowledgeEntranceHolder_ViewBinder implements ViewBinder<KnowledgeEntranceHolder> {
  @Override
  public Unbinder bind(Finder finder, KnowledgeEntranceHolder target, Object source) {
    return new KnowledgeEntranceHolder_ViewBinding<>(target, finder, source);
  }
}
