/*
 * Looks up the required time label in the source and assigns it to the trial holder. unbind nulls
 * that field and the target, and throws if it is called a second time.
 */
package com.netease.meixue.epoxy.product;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class DetailsProductTrialHolder_ViewBinding<T extends DetailsProductTrialHolder> implements Unbinder {
  protected T target;

  public DetailsProductTrialHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // If the layout has no TextView with this id, this call throws and names mTvTime in the
    // message.
    target.mTvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTime = null;

    this.target = null;
  }
}
