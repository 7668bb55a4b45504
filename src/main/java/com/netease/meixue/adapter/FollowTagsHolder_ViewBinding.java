/*
 * Assigns the holder's name TextView from source and sets it back to null on unbind.
 */
package com.netease.meixue.adapter;

import android.widget.TextView;

import butterknife.Unbinder;

import com.netease.meixue.R;

public class FollowTagsHolder_ViewBinding<T extends FollowTagsHolder> implements Unbinder {
  protected T target;

  public FollowTagsHolder_ViewBinding(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    // This lookup is required: a missing tv_follow_tag_name, or a view of another type, throws an
    // error that names the field.
    target.mTvFollowTagName = finder.findRequiredViewAsType(source, R.id.tv_follow_tag_name, "field 'mTvFollowTagName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvFollowTagName = null;

    this.target = null;
  }
}
