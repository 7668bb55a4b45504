/*
 * Fills the target's mRecyclerView from the source by resource id, failing if the view is missing
 * or of the wrong type, and nulls the field again on unbind.
 */
package com.netease.meixue.view.widget;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class SocialShareContentView_ViewBinding<T extends SocialShareContentView> implements Unbinder {
  protected T target;

  public SocialShareContentView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.social_share_content_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
