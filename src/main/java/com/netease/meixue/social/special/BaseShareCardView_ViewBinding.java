/*
 * Assigns the iv_blurBg view from source to the card's ivBlurBg field when constructed, failing if
 * the view is missing or has the wrong type. unbind clears the field again.
 */
package com.netease.meixue.social.special;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class BaseShareCardView_ViewBinding<T extends BaseShareCardView> implements Unbinder {
  protected T target;

  public BaseShareCardView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivBlurBg = finder.findRequiredViewAsType(source, R.id.iv_blurBg, "field 'ivBlurBg'", BeautyImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBlurBg = null;

    this.target = null;
  }
}
