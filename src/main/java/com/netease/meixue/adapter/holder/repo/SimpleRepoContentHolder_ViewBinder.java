/*
 * Builds the SimpleRepoContentHolder binding, which assigns any of the six views found in the
 * source and returns the Unbinder that clears them.
 */
package com.netease.meixue.adapter.holder.repo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SimpleRepoContentHolder_ViewBinder implements ViewBinder<SimpleRepoContentHolder> {
  @Override public Unbinder bind(Finder finder, SimpleRepoContentHolder target, Object source) {
    return new SimpleRepoContentHolder_ViewBinding<>(target, finder, source);
  }
}
