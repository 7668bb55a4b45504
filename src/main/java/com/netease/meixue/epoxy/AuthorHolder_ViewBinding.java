/*
 * Looks up each of the holder's views from the source in the constructor and sets each back to
 * null in unbind. Every lookup is required except the follow button. The target field doubles as
 * the bound-or-cleared flag.
 */
package com.netease.meixue.epoxy;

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

    target.avatar = finder.findRequiredViewAsType(source, R.id.iv_author_avatar, "field 'avatar'", BeautyImageView.class);
    // vipIcon is typed only as View, so findRequiredView is used with no type check.
    target.vipIcon = finder.findRequiredView(source, R.id.vip_icon, "field 'vipIcon'");
    target.name = finder.findRequiredViewAsType(source, R.id.tv_author_name, "field 'name'", TextView.class);
    target.description = finder.findRequiredViewAsType(source, R.id.tv_author_desc, "field 'description'", TextView.class);
    // A missing btn_follow leaves followBtn null instead of throwing, which AuthorHolder checks
    // before each use.
    target.followBtn = finder.findOptionalViewAsType(source, R.id.btn_follow, "field 'followBtn'", FollowView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatar = null;
    target.vipIcon = null;
    target.name = null;
    target.description = null;
    target.followBtn = null;

    this.target = null;
  }
}
