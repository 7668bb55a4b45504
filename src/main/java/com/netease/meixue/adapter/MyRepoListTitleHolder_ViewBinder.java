/*
 * Lets ButterKnife bind a title holder by creating and returning the binding object that fills in
 * its field.
 */
package com.netease.meixue.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyRepoListTitleHolder_ViewBinder implements ViewBinder<MyRepoListTitleHolder> {
  @Override
  public Unbinder bind(Finder finder, MyRepoListTitleHolder target, Object source) {
    return new MyRepoListTitleHolder_ViewBinding<>(target, finder, source);
  }
}
