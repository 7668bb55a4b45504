/*
 * Assigns FollowView's label and icon fields by looking up their ids in source. The lookup fails
 * if either view is missing or has the wrong type, and the fields are cleared again on unbind.
 */
package com.netease.meixue.view.widget;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class FollowView_ViewBinding<T extends FollowView> implements Unbinder {
  protected T target;

  public FollowView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvFollow = finder.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.ivAdd = finder.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFollow = null;
    target.ivAdd = null;

    this.target = null;
  }
}
