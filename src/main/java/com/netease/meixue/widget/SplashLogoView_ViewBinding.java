/*
 * Assigns SplashLogoView's channelLogo from the source by id and clears it in unbind; a second
 * unbind throws.
 */
package com.netease.meixue.widget;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class SplashLogoView_ViewBinding<T extends SplashLogoView> implements Unbinder {
  protected T target;

  public SplashLogoView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The lookup is optional, so an absent view leaves the field null instead of throwing.
    target.channelLogo = finder.findOptionalViewAsType(source, R.id.splash_channel_logo, "field 'channelLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.channelLogo = null;

    this.target = null;
  }
}
