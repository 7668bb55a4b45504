/*
 * Gives ButterKnife a factory that wires RepoFragment's views by creating a
 * RepoFragment_ViewBinding for each target and source.
 */
package com.netease.meixue.tag.normal.subpage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RepoFragment_ViewBinder implements ViewBinder<RepoFragment> {
  @Override public Unbinder bind(Finder finder, RepoFragment target, Object source) {
    return new RepoFragment_ViewBinding<>(target, finder, source);
  }
}
