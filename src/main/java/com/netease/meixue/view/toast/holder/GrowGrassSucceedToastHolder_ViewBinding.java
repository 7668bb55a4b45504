/*
 * Looks up the action frame and both text views in the source view at construction, and nulls all
 * three on unbind.
 */
package com.netease.meixue.view.toast.holder;

import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class GrowGrassSucceedToastHolder_ViewBinding<T extends GrowGrassSucceedToastHolder> implements Unbinder {
  protected T target;

  public GrowGrassSucceedToastHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so binding fails if any of the three ids is missing from the layout
    // or has another type.
    target.flAction = finder.findRequiredViewAsType(source, R.id.fl_action, "field 'flAction'", FrameLayout.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAction = finder.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the target reference is cleared at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flAction = null;
    target.tvContent = null;
    target.tvAction = null;

    this.target = null;
  }
}
