/*
 * Factory that ButterKnife calls for KnowledgeNoteItemHolder; bind builds the
 * KnowledgeNoteItemHolder_ViewBinding that fills the views and returns it as the Unbinder.
 */
package com.netease.meixue.epoxy.knowledge;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class KnowledgeNoteItemHolder_ViewBinder implements ViewBinder<KnowledgeNoteItemHolder> {
  @Override
  public Unbinder bind(Finder finder, KnowledgeNoteItemHolder target, Object source) {
    return new KnowledgeNoteItemHolder_ViewBinding<>(target, finder, source);
  }
}
