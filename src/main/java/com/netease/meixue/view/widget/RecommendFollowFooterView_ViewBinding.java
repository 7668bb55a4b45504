/*
 * Assigns the required footer TextView to mTextView and sets it to null on unbind. A second unbind
 * throws, because the target reference is cleared at the end of the first call.
 */
package com.netease.meixue.view.widget;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class RecommendFollowFooterView_ViewBinding<T extends RecommendFollowFooterView> implements Unbinder {
  protected T target;

  public RecommendFollowFooterView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTextView = finder.findRequiredViewAsType(source, R.id.tv_recommend_follow_footer, "field 'mTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextView = null;

    this.target = null;
  }
}
