/*
 * Assigns the holder's title text and icon from the source view when constructed, and on unbind
 * nulls both fields before forgetting the target. The icon must be an ImageView and the title a
 * TextView, or the lookup throws.
 */
package com.netease.meixue.epoxy;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class HomeLastReadHolder_ViewBinding<T extends HomeLastReadHolder> implements Unbinder {
  protected T target;

  public HomeLastReadHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTitleText = finder.findRequiredViewAsType(source, R.id.vh_home_last_read_title, "field 'mTitleText'", TextView.class);
    target.mIcon = finder.findRequiredViewAsType(source, R.id.vh_home_last_read_icon, "field 'mIcon'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind sees the null left by the first and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleText = null;
    target.mIcon = null;

    this.target = null;
  }
}
