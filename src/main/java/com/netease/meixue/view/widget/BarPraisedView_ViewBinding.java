/*
 * Fills BarPraisedView's ivPraise and lottieAnimationView with the views iv_praise and
 * icon_praise_animate found in source. Each view is required and its type is checked. unbind nulls
 * both fields and drops the target.
 */
package com.netease.meixue.view.widget;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.airbnb.lottie.LottieAnimationView;
import com.netease.meixue.R;

public class BarPraisedView_ViewBinding<T extends BarPraisedView> implements Unbinder {
  protected T target;

  public BarPraisedView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivPraise = finder.findRequiredViewAsType(source, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
    target.lottieAnimationView = finder.findRequiredViewAsType(source, R.id.icon_praise_animate, "field 'lottieAnimationView'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPraise = null;
    target.lottieAnimationView = null;

    this.target = null;
  }
}
