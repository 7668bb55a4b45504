/*
 * Lets ButterKnife bind a create-button holder: it hands the finder, target and source to a new
 * binding object and returns that object as the Unbinder.
 */
package com.netease.meixue.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyRepoListCreateButtonHolder_ViewBinder implements ViewBinder<MyRepoListCreateButtonHolder> {
  @Override
  public Unbinder bind(Finder finder, MyRepoListCreateButtonHolder target, Object source) {
    return new MyRepoListCreateButtonHolder_ViewBinding<>(target, finder, source);
  }
}
