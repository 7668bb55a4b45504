/*
 * Factory that ButterKnife calls for KnowledgeAnswerHolder: bind wraps target, finder and source
 * in a KnowledgeAnswerHolder_ViewBinding and returns it as the Unbinder.
 */
package com.netease.meixue.epoxy.knowledge;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class KnowledgeAnswerHolder_ViewBinder implements ViewBinder<KnowledgeAnswerHolder> {
  @Override
  public Unbinder bind(Finder finder, KnowledgeAnswerHolder target, Object source) {
    return new KnowledgeAnswerHolder_ViewBinding<>(target, finder, source);
  }
}
