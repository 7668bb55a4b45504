/*
 * Assigns each @BindView field of UserSummaryHolder by finding its id in the source view and
 * casting it to the field's type; unbind later nulls them all. Every lookup is required, so a
 * layout lacking any id fails during binding, and the quoted field name shows which one.
 */
package com.netease.meixue.adapter.holder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class UserSummaryHolder_ViewBinding<T extends UserSummaryHolder> implements Unbinder {
    protected T target;

    public UserSummaryHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mBivAvator = finder.findRequiredViewAsType(source, R.id.biv_avator, "field 'mBivAvator'", BeautyImageView.class);
        target.mTvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvUserAttribute = finder.findRequiredViewAsType(source, R.id.tv_user_attribute, "field 'mTvUserAttribute'", TextView.class);
        target.mTvUserFanscount = finder.findRequiredViewAsType(source, R.id.tv_user_fanscount, "field 'mTvUserFanscount'", TextView.class);
        target.mIvAdd = finder.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
        target.mBtnFollow = finder.findRequiredViewAsType(source, R.id.btn_follow, "field 'mBtnFollow'", TextView.class);
        target.mFlAction = finder.findRequiredViewAsType(source, R.id.fl_action, "field 'mFlAction'", LinearLayout.class);
        // Each lookup casts to the field's declared type, so a view of another class under one of
        // these ids fails at bind time rather than on first use.
        target.mVipIcon = finder.findRequiredViewAsType(source, R.id.vip_icon, "field 'mVipIcon'", ImageView.class);
    }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target at the end makes unbind a one-time call; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBivAvator = null;
    target.mTvUserName = null;
    target.mTvUserAttribute = null;
    target.mTvUserFanscount = null;
    target.mIvAdd = null;
    target.mBtnFollow = null;
    target.mFlAction = null;
    target.mVipIcon = null;

    this.target = null;
  }
}
