/*
 * Assigns the header's hint TextView from the required tv_hint view in source, failing if it is
 * absent. unbind nulls the field and the stored target, so a second call throws.
 */
package com.netease.meixue.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class NormalHeaderView_ViewBinding<T extends NormalHeaderView> implements Unbinder {
  protected T target;

  public NormalHeaderView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvHint = finder.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvHint = null;

    this.target = null;
  }
}
