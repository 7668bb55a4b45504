/*
 * Fills DiscoveryFooterView's mTextView from the given source on construction and sets it back to
 * null in unbind.
 */
package com.netease.meixue.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class DiscoveryFooterView_ViewBinding<T extends DiscoveryFooterView> implements Unbinder {
  protected T target;

  public DiscoveryFooterView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or is not a TextView, and the field name
    // string is used in that error message.
    target.mTextView = finder.findRequiredViewAsType(source, R.id.tv_recommend_follow_footer, "field 'mTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextView = null;

    this.target = null;
  }
}
