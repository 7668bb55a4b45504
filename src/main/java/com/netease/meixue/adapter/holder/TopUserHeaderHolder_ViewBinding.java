/*
 * Looks up the header text and the info icon of a TopUserHeaderHolder in source by id; unbind
 * clears both fields and may run only once.
 */
package com.netease.meixue.adapter.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class TopUserHeaderHolder_ViewBinding<T extends TopUserHeaderHolder> implements Unbinder {
  protected T target;

  public TopUserHeaderHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvHeader = finder.findRequiredViewAsType(source, R.id.tv_top_user_header, "field 'mTvHeader'", TextView.class);
    // The icon is taken as a plain View with no cast, since the holder only passes it to showAbove
    // as an anchor.
    target.mIvInfo = finder.findRequiredView(source, R.id.iv_top_user_info, "field 'mIvInfo'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvHeader = null;
    target.mIvInfo = null;

    this.target = null;
  }
}
