/*
 * Looks up the two required views by id in the source and assigns them to the target's fields.
 * unbind nulls those fields and drops the target reference.
 */
package com.netease.meixue.view.widget;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class ExchangePricePop_ViewBinding<T extends ExchangePricePop> implements Unbinder {
  protected T target;

  public ExchangePricePop_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.text = finder.findRequiredViewAsType(source, R.id.tv_top_user_info, "field 'text'", TextView.class);
    target.container = finder.findRequiredViewAsType(source, R.id.ll_container, "field 'container'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // The target is nulled below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text = null;
    target.container = null;

    this.target = null;
  }
}
