/*
 * Fills each @BindView field of a RecommendUserHolder by looking up its view id in source through
 * the Finder, then clears those fields on unbind. All lookups happen once, in the constructor.
 * findRequiredViewAsType fails when a view is missing or has the wrong type, and the quoted field
 * description is used in that error message.
 */
package com.netease.meixue.adapter.holder.dynamic;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class RecommendUserHolder_ViewBinding<T extends RecommendUserHolder> implements Unbinder {
  /**
   * Kept until unbind() sets it to null, and that null is how a second unbind is detected.
   */
  protected T target;

  public RecommendUserHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup names the field it fills, so a failed lookup reports which field it was.
    target.mBivAvator = finder.findRequiredViewAsType(source, R.id.biv_avator, "field 'mBivAvator'", BeautyImageView.class);
    target.mTvUserName = finder.findRequiredViewAsType(source, R.id.user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserTexts = finder.findRequiredViewAsType(source, R.id.tv_user_texts, "field 'mTvUserTexts'", TextView.class);
    target.mIvAdd = finder.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    target.mBtnFollow = finder.findRequiredViewAsType(source, R.id.btn_follow, "field 'mBtnFollow'", TextView.class);
    target.mLlFollow = finder.findRequiredViewAsType(source, R.id.ll_follow, "field 'mLlFollow'", LinearLayout.class);
    target.mLlFollowBorder = finder.findRequiredViewAsType(source, R.id.ll_follow_border, "field 'mLlFollowBorder'", LinearLayout.class);
    target.mVipIcon = finder.findRequiredViewAsType(source, R.id.vip_icon, "field 'mVipIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the holder's references to the views, so they are not reached
    // through it after unbind.
    target.mBivAvator = null;
    target.mTvUserName = null;
    target.mTvUserTexts = null;
    target.mIvAdd = null;
    target.mBtnFollow = null;
    target.mLlFollow = null;
    target.mLlFollowBorder = null;
    target.mVipIcon = null;

    this.target = null;
  }
}
