/*
 * Fills each annotated view field of a UserSummaryHolder by looking up its id in the source, and
 * unbind clears those fields again. Each lookup is required and typed, so a missing view or a view
 * of the wrong class fails when the binding is built, naming the field in the message.
 */
package com.netease.meixue.search.holder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.FollowView;

public class UserSummaryHolder_ViewBinding<T extends UserSummaryHolder> implements Unbinder {
  protected T target;

  public UserSummaryHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each call takes the id, a description of the field used in error messages, and the class the
    // found view is cast to.
    target.mBivAvator = finder.findRequiredViewAsType(source, R.id.biv_avator, "field 'mBivAvator'", BeautyImageView.class);
    target.mTvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserAttribute = finder.findRequiredViewAsType(source, R.id.tv_user_attribute, "field 'mTvUserAttribute'", TextView.class);
    target.tv_des = finder.findRequiredViewAsType(source, R.id.author_description, "field 'tv_des'", TextView.class);
    target.mTvUserFanscount = finder.findRequiredViewAsType(source, R.id.tv_user_fanscount, "field 'mTvUserFanscount'", TextView.class);
    target.mFlAction = finder.findRequiredViewAsType(source, R.id.fl_action, "field 'mFlAction'", FollowView.class);
    target.mVipIcon = finder.findRequiredViewAsType(source, R.id.vip_icon, "field 'mVipIcon'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBivAvator = null;
    target.mTvUserName = null;
    target.mTvUserAttribute = null;
    target.tv_des = null;
    target.mTvUserFanscount = null;
    target.mFlAction = null;
    target.mVipIcon = null;

    // Dropping target makes this binding unusable afterwards, so a later unbind is rejected by the
    // check above.
    this.target = null;
  }
}
