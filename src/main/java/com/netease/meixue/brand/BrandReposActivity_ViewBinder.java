/*
 * Creates the view binding for a BrandReposActivity, whose returned Unbinder clears the bound
 * views when unbind is called.
 */
package com.netease.meixue.brand;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrandReposActivity_ViewBinder implements ViewBinder<BrandReposActivity> {
  @Override
  public Unbinder bind(Finder finder, BrandReposActivity target, Object source) {
    return new BrandReposActivity_ViewBinding<>(target, finder, source);
  }
}
