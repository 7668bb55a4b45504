/*
 * Finds the holder's link row and tag flow layout by id in the source, each checked against its
 * expected type, and stores them in the holder's fields. unbind nulls those fields and its own
 * target reference, so the holder no longer keeps the views.
 */
package com.netease.meixue.epoxy;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.flowlayout.CustomTagFlowLayout;

public class SkinTypeViewHolder_ViewBinding<T extends SkinTypeViewHolder> implements Unbinder {
  protected T target;

  public SkinTypeViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRlGotoHintSkintype = finder.findRequiredViewAsType(source, R.id.rl_goto_hint_skintype, "field 'mRlGotoHintSkintype'", RelativeLayout.class);
    target.mFlSkintype = finder.findRequiredViewAsType(source, R.id.fl_skintype, "field 'mFlSkintype'", CustomTagFlowLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlGotoHintSkintype = null;
    target.mFlSkintype = null;

    this.target = null;
  }
}
