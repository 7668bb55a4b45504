/*
 * Fills the title and icon fields of a SocialShareHolder by id, casting each to its widget class,
 * and clears both on unbind. unbind works only once.
 */
package com.netease.meixue.adapter.holder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class SocialShareHolder_ViewBinding<T extends SocialShareHolder> implements Unbinder {
  protected T target;

  public SocialShareHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTitle = finder.findRequiredViewAsType(source, R.id.tv_social_share_title, "field 'mTitle'", TextView.class);
    target.mIcon = finder.findRequiredViewAsType(source, R.id.iv_social_share_icon, "field 'mIcon'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A repeat unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mIcon = null;

    this.target = null;
  }
}
