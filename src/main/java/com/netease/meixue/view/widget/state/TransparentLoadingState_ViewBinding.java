/*
 * Fills TransparentLoadingState's animation view, description text and container by id through the
 * Finder, and clears all three on unbind.
 */
package com.netease.meixue.view.widget.state;

import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.AnimationView;

public class TransparentLoadingState_ViewBinding<T extends TransparentLoadingState> implements Unbinder {
  protected T target;

  public TransparentLoadingState_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of another class fails during
    // binding instead of at first use.
    target.mAnimationView = finder.findRequiredViewAsType(source, R.id.state_loading_default_anim_view, "field 'mAnimationView'", AnimationView.class);
    target.tvDesc = finder.findRequiredViewAsType(source, R.id.tv_loading_desc, "field 'tvDesc'", TextView.class);
    target.flContainer = finder.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // unbind works once; a second call throws because target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAnimationView = null;
    target.tvDesc = null;
    target.flContainer = null;

    this.target = null;
  }
}
