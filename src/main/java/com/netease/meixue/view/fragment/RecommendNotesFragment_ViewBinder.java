/*
 * Lets ButterKnife bind RecommendNotesFragment by building a RecommendNotesFragment_ViewBinding
 * and returning it as the Unbinder.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendNotesFragment_ViewBinder implements ViewBinder<RecommendNotesFragment> {
  @Override
  public Unbinder bind(Finder finder, RecommendNotesFragment target, Object source) {
    return new RecommendNotesFragment_ViewBinding<>(target, finder, source);
  }
}
