/*
 * Hands ButterKnife an EditRepoFragment_ViewBinding, whose constructor binds everything; the
 * returned Unbinder undoes it.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditRepoFragment_ViewBinder implements ViewBinder<EditRepoFragment> {
  @Override public Unbinder bind(Finder finder, EditRepoFragment target, Object source) {
    return new EditRepoFragment_ViewBinding<>(target, finder, source);
  }
}
