/*
 * Looks up the title, subtitle and logo views for a GoodsPinHeaderHolder with type checks and
 * clears them on unbind.
 */
package com.netease.meixue.goods.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class GoodsPinHeaderHolder_ViewBinding<T extends GoodsPinHeaderHolder> implements Unbinder {
  protected T target;

  public GoodsPinHeaderHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is of another type, naming the field in
    // the message.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = finder.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.ivLogo = finder.findRequiredViewAsType(source, R.id.iv_goods_logo, "field 'ivLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run once; afterwards target is null and another call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvSubTitle = null;
    target.ivLogo = null;

    this.target = null;
  }
}
