/*
 * Fills a FansHolder's four view fields from the source by resource id and clears them again on
 * unbind. The constructor does every lookup at once, and unbind may run only once, because it
 * drops the target reference afterwards and a second call throws.
 */
package com.netease.meixue.adapter.holder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.FollowView;

public class FansHolder_ViewBinding<T extends FansHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required and type-checked, so a layout missing any of these ids, or holding a
   * view of another class, fails here with the quoted field name in the error.
   */
  public FansHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mIvAvator = finder.findRequiredViewAsType(source, R.id.iv_avator, "field 'mIvAvator'", BeautyImageView.class);
    target.followView = finder.findRequiredViewAsType(source, R.id.fl_action, "field 'followView'", FollowView.class);
    target.mTvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mVipIcon = finder.findRequiredViewAsType(source, R.id.vip_icon, "field 'mVipIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvAvator = null;
    target.followView = null;
    target.mTvUserName = null;
    target.mVipIcon = null;

    this.target = null;
  }
}
