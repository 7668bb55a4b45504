/*
 * Looks up the create-repo button for a MyRepoListHolder when the binding is constructed, and
 * clears that field on unbind. Because unbind nulls target, a second unbind throws instead of
 * silently passing.
 */
package com.netease.meixue.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class MyRepoListAdapter$MyRepoListHolder_ViewBinding<T extends MyRepoListAdapter.MyRepoListHolder>
  implements Unbinder
{
  protected T target;

  public MyRepoListAdapter$MyRepoListHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    // findRequiredView fails at bind time if the inflated layout has no create_repo_btn view.
    target.mButton = finder.findRequiredView(source, R.id.create_repo_btn, "field 'mButton'");
  }

  @Override
  public void unbind()
  {
    T holder = this.target;
    if (holder == null)
      throw new IllegalStateException("Bindings already cleared.");
    holder.mButton = null;
    this.target = null;
  }
}
