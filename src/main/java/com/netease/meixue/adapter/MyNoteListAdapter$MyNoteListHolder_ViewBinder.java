/*
 * Implements the ButterKnife ViewBinder entry point for MyNoteListHolder, handing the holder,
 * finder and source to a new binding object that does the actual view lookup.
 */
package com.netease.meixue.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyNoteListAdapter$MyNoteListHolder_ViewBinder
  implements ViewBinder<MyNoteListAdapter.MyNoteListHolder>
{
  @Override
  public Unbinder bind(Finder finder, MyNoteListAdapter.MyNoteListHolder holder, Object source)
  {
    return new MyNoteListAdapter$MyNoteListHolder_ViewBinding<>(holder, finder, source);
  }
}
