/*
 * Entry point for binding KnowledgeDetailsFragment: it builds a
 * KnowledgeDetailsFragment_ViewBinding, which fills the view fields at once and is returned as the
 * Unbinder.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class KnowledgeDetailsFragment_ViewBinder implements ViewBinder<KnowledgeDetailsFragment> {
  @Override
  public Unbinder bind(Finder finder, KnowledgeDetailsFragment target, Object source) {
    return new KnowledgeDetailsFragment_ViewBinding<>(target, finder, source);
  }
}
