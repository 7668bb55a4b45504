/*
 * Hands a CountryCategoryActivity to a new CountryCategoryActivity_ViewBinding, which finds its
 * pager and is returned as the Unbinder.
 */
package com.netease.meixue.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CountryCategoryActivity_ViewBinder implements ViewBinder<CountryCategoryActivity> {
  @Override
  public Unbinder bind(Finder finder, CountryCategoryActivity target, Object source) {
    return new CountryCategoryActivity_ViewBinding<>(target, finder, source);
  }
}
