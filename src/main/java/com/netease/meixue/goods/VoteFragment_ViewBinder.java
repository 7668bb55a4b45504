/*
 * Binds a VoteFragment's views by creating a VoteFragment_ViewBinding, whose unbind later releases
 * them.
 */
package com.netease.meixue.goods;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VoteFragment_ViewBinder implements ViewBinder<VoteFragment> {
  @Override
  public Unbinder bind(Finder finder, VoteFragment target, Object source) {
    return new VoteFragment_ViewBinding<>(target, finder, source);
  }
}
