/*
 * Builds the MyRepoSelectDialogFragment binding for a target and source, returning the Unbinder
 * that later clears the list field and click listener.
 */
package com.netease.meixue.view.dialogfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyRepoSelectDialogFragment_ViewBinder implements ViewBinder<MyRepoSelectDialogFragment> {
  @Override
  public Unbinder bind(Finder finder, MyRepoSelectDialogFragment target, Object source) {
    return new MyRepoSelectDialogFragment_ViewBinding<>(target, finder, source);
  }
}
