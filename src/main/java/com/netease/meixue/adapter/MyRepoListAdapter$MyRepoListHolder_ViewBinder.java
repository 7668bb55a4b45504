/*
 * Implements the ButterKnife ViewBinder entry point for MyRepoListHolder, handing the holder,
 * finder and source to a new binding object that does the actual view lookup.
 */
package com.netease.meixue.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyRepoListAdapter$MyRepoListHolder_ViewBinder
  implements ViewBinder<MyRepoListAdapter.MyRepoListHolder>
{
  @Override
  public Unbinder bind(Finder finder, MyRepoListAdapter.MyRepoListHolder holder, Object source)
  {
    return new MyRepoListAdapter$MyRepoListHolder_ViewBinding<>(holder, finder, source);
  }
}
