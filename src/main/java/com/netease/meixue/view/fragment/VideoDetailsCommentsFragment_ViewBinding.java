/*
 * Binds VideoDetailsCommentsFragment's single RecyclerView from the layout and nulls it on unbind.
 * A second unbind throws because the target has already been cleared.
 */
package com.netease.meixue.view.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class VideoDetailsCommentsFragment_ViewBinding<T extends VideoDetailsCommentsFragment> implements Unbinder {
  protected T target;

  public VideoDetailsCommentsFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // An error naming mRecyclerView is raised if the id is missing or is not a RecyclerView.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.video_details_comment_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
