/*
 * Assigns the icon, icon animation and title fields of a HomeEntryItemView from required views in
 * source, and fails if any id is missing or has the wrong type. unbind sets those fields back to
 * null and clears its own target, so a second unbind throws IllegalStateException.
 */
package com.netease.meixue.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.airbnb.lottie.LottieAnimationView;
import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class HomeEntryItemView_ViewBinding<T extends HomeEntryItemView> implements Unbinder {
  protected T target;

  public HomeEntryItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.icon = finder.findRequiredViewAsType(source, R.id.home_entry_item_icon, "field 'icon'", BeautyImageView.class);
    target.iconLottie = finder.findRequiredViewAsType(source, R.id.home_entry_item_icon_lottie, "field 'iconLottie'", LottieAnimationView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.home_entry_item_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;
    target.iconLottie = null;
    target.title = null;

    this.target = null;
  }
}
