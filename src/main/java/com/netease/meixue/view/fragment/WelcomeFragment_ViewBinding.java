/*
 * Looks up welcome_title_image in source as an ImageView and stores it in the target's
 * mTitleImage. unbind nulls that field and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.netease.meixue.view.fragment;

import android.widget.ImageView;

import butterknife.Unbinder;

import com.netease.meixue.R;

public class WelcomeFragment_ViewBinding<T extends WelcomeFragment> implements Unbinder {
  protected T target;

  public WelcomeFragment_ViewBinding(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    target.mTitleImage = finder.findRequiredViewAsType(source, R.id.welcome_title_image, "field 'mTitleImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleImage = null;

    this.target = null;
  }
}
