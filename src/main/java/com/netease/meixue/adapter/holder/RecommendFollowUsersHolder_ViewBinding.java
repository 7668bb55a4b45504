/*
 * Assigns the holder's inner RecyclerView from the source and fails at once if the id is missing.
 * On unbind it nulls the field; unbinding twice throws, because the first call clears target.
 */
package com.netease.meixue.adapter.holder;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class RecommendFollowUsersHolder_ViewBinding<T extends RecommendFollowUsersHolder> implements Unbinder {
  protected T target;

  public RecommendFollowUsersHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recommend_users, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
