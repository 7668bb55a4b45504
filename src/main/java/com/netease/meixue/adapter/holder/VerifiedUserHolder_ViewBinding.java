/*
 * Connects each of VerifiedUserHolder's seven @BindView fields to its view in source by id, and
 * unbind sets all seven back to null. All lookups happen in the constructor, and unbind may run
 * only once.
 */
package com.netease.meixue.adapter.holder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.FollowView;

public class VerifiedUserHolder_ViewBinding<T extends VerifiedUserHolder> implements Unbinder {
  protected T target;

  public VerifiedUserHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws, naming the field in its message, if the id is absent or the
    // view is not of the stated type.
    target.mBivAvator = finder.findRequiredViewAsType(source, R.id.biv_avator, "field 'mBivAvator'", BeautyImageView.class);
    target.mTvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_nikename, "field 'mTvUserName'", TextView.class);
    target.mTvUserAuthInfo = finder.findRequiredViewAsType(source, R.id.tv_user_auth_info, "field 'mTvUserAuthInfo'", TextView.class);
    target.mTvUserTexts = finder.findRequiredViewAsType(source, R.id.tv_user_texts, "field 'mTvUserTexts'", TextView.class);
    target.mLlFollow = finder.findRequiredViewAsType(source, R.id.ll_follow, "field 'mLlFollow'", LinearLayout.class);
    target.followView = finder.findRequiredViewAsType(source, R.id.followView, "field 'followView'", FollowView.class);
    target.mVipIcon = finder.findRequiredViewAsType(source, R.id.vip_icon, "field 'mVipIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBivAvator = null;
    target.mTvUserName = null;
    target.mTvUserAuthInfo = null;
    target.mTvUserTexts = null;
    target.mLlFollow = null;
    target.followView = null;
    target.mVipIcon = null;

    // Clearing target releases the holder and is what lets a repeated unbind be detected.
    this.target = null;
  }
}
