/*
 * Butter Knife entry point for the trial holder. bind returns a new binding that fills the
 * holder's views and can later clear them.
 */
package com.netease.meixue.epoxy.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailsProductTrialHolder_ViewBinder implements ViewBinder<DetailsProductTrialHolder> {
  @Override public Unbinder bind(Finder finder, DetailsProductTrialHolder target, Object source) {
    return new DetailsProductTrialHolder_ViewBinding<>(target, finder, source);
  }
}
