/*
 * Fills the dialog's two @BindView fields by finding their ids in source and checking each view's
 * type, and sets them back to null on unbind.
 */
package com.netease.meixue.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.AnimationView;

public class AnimateLoadingDialog_ViewBinding<T extends AnimateLoadingDialog> implements Unbinder {
  protected T target;

  public AnimateLoadingDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.animationView = finder.findRequiredViewAsType(source, R.id.state_loading_default_anim_view, "field 'animationView'", AnimationView.class);
    target.tvDesc = finder.findRequiredViewAsType(source, R.id.tv_loading_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.animationView = null;
    target.tvDesc = null;

    this.target = null;
  }
}
