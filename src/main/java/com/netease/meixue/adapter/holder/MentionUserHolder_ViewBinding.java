/*
 * Fills the three view fields of a MentionUserHolder from source in the constructor, and unbind
 * clears them again. target is non-null only between those two calls, which marks whether the
 * bindings are live.
 */
package com.netease.meixue.adapter.holder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class MentionUserHolder_ViewBinding<T extends MentionUserHolder> implements Unbinder {
  protected T target;

  public MentionUserHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes the finder throw, and
    // the quoted field name appears in the message.
    target.mIvAvator = finder.findRequiredViewAsType(source, R.id.iv_avator, "field 'mIvAvator'", BeautyImageView.class);
    target.mTvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mVipIcon = finder.findRequiredViewAsType(source, R.id.vip_icon, "field 'mVipIcon'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so unbind works once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvAvator = null;
    target.mTvUserName = null;
    target.mVipIcon = null;

    this.target = null;
  }
}
