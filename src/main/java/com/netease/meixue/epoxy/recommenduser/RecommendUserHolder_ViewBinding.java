/*
 * Connects RecommendUserHolder's six view fields to their ids in the item layout and disconnects
 * them again. The constructor looks each id up as a required view of the given class, using the
 * field name in the lookup's error text; unbind sets each of those fields back to null.
 */
package com.netease.meixue.epoxy.recommenduser;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.FollowView;

public class RecommendUserHolder_ViewBinding<T extends RecommendUserHolder> implements Unbinder {
  protected T target;

  public RecommendUserHolder_ViewBinding(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    // Each lookup is typed, so a view in the layout whose class does not match the field fails
    // here at binding rather than at first use.
    target.mBivAvator = finder.findRequiredViewAsType(source, R.id.biv_avator, "field 'mBivAvator'", BeautyImageView.class);
    target.mTvUserName = finder.findRequiredViewAsType(source, R.id.user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserTexts = finder.findRequiredViewAsType(source, R.id.tv_user_texts, "field 'mTvUserTexts'", TextView.class);
    target.followView = finder.findRequiredViewAsType(source, R.id.followView, "field 'followView'", FollowView.class);
    target.mVipIcon = finder.findRequiredViewAsType(source, R.id.vip_icon, "field 'mVipIcon'", ImageView.class);
    target.close = finder.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target at the end makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBivAvator = null;
    target.mTvUserName = null;
    target.mTvUserTexts = null;
    target.followView = null;
    target.mVipIcon = null;
    target.close = null;

    this.target = null;
  }
}
