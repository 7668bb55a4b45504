/*
 * Connects each @BindView field of TopUserContentHolder to its view in source by id, and unbind
 * sets those fields back to null. All lookups happen in the constructor, and unbind may run only
 * once.
 */
package com.netease.meixue.adapter.holder;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.FollowView;

public class TopUserContentHolder_ViewBinding<T extends TopUserContentHolder> implements Unbinder {
  protected T target;

  public TopUserContentHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws, naming the field in its message, if the id is absent or the
    // view is not of the stated type, so a layout mismatch shows up at bind time.
    target.mBivAvator = finder.findRequiredViewAsType(source, R.id.biv_avator, "field 'mBivAvator'", BeautyImageView.class);
    target.mTvRank = finder.findRequiredViewAsType(source, R.id.tv_rank, "field 'mTvRank'", TextView.class);
    target.mTvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserAttribute = finder.findRequiredViewAsType(source, R.id.tv_user_attribute, "field 'mTvUserAttribute'", TextView.class);
    target.mTvUserActiveness = finder.findRequiredViewAsType(source, R.id.tv_user_activeness, "field 'mTvUserActiveness'", TextView.class);
    target.followView = finder.findRequiredViewAsType(source, R.id.followView, "field 'followView'", FollowView.class);
    target.mLlFollow = finder.findRequiredViewAsType(source, R.id.ll_follow, "field 'mLlFollow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBivAvator = null;
    target.mTvRank = null;
    target.mTvUserName = null;
    target.mTvUserAttribute = null;
    target.mTvUserActiveness = null;
    target.followView = null;
    target.mLlFollow = null;

    // Clearing target releases the holder and is what lets a repeated unbind be detected.
    this.target = null;
  }
}
