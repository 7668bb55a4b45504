/*
 * Assigns AuthorHolder's view fields from the source in the constructor and clears them in unbind.
 * Every view except the follow button is required, and the lookup fails if one is missing. The
 * follow button is optional and stays null when it is absent.
 */
package com.netease.meixue.adapter.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.FollowView;

public class AuthorHolder_ViewBinding<T extends AuthorHolder> implements Unbinder {
  protected T target;

  public AuthorHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mAvatar = finder.findRequiredViewAsType(source, R.id.iv_author_avatar, "field 'mAvatar'", BeautyImageView.class);
    target.mVipIcon = finder.findRequiredView(source, R.id.vip_icon, "field 'mVipIcon'");
    target.mName = finder.findRequiredViewAsType(source, R.id.tv_author_name, "field 'mName'", TextView.class);
    target.mDesc = finder.findRequiredViewAsType(source, R.id.tv_author_desc, "field 'mDesc'", TextView.class);
    target.mFollowBtn = finder.findOptionalViewAsType(source, R.id.btn_follow, "field 'mFollowBtn'", FollowView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAvatar = null;
    target.mVipIcon = null;
    target.mName = null;
    target.mDesc = null;
    target.mFollowBtn = null;

    // Dropping target releases the holder and marks these bindings as cleared.
    this.target = null;
  }
}
