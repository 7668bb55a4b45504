/*
 * Assigns the five views of a comment row to the holder's fields by id. Each lookup requires the
 * view to exist and be of the field's type. Unbind clears all five fields and its own target.
 */
package com.netease.meixue.adapter.holder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class CommentsListHolder_ViewBinding<T extends CommentsListHolder> implements Unbinder {
  protected T target;

  public CommentsListHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The description string names the field, so an error for a missing or mistyped view points at
    // it.
    target.mAvatar = finder.findRequiredViewAsType(source, R.id.iv_comment_user_avatar, "field 'mAvatar'", BeautyImageView.class);
    target.mVipIcon = finder.findRequiredViewAsType(source, R.id.vip_icon, "field 'mVipIcon'", ImageView.class);
    target.mName = finder.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'mName'", TextView.class);
    target.mTime = finder.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'mTime'", TextView.class);
    target.mMessage = finder.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'mMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call leaves no target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAvatar = null;
    target.mVipIcon = null;
    target.mName = null;
    target.mTime = null;
    target.mMessage = null;

    this.target = null;
  }
}
