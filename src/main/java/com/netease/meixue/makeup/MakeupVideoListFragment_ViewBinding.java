/*
 * Butter Knife binding that looks up the list and the pull container by id when constructed and
 * nulls both fields again in unbind.
 */
package com.netease.meixue.makeup;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

// Generated code from Butter Knife. Do not modify!
public class MakeupVideoListFragment_ViewBinding<T extends MakeupVideoListFragment> implements Unbinder {
  protected T target;

  public MakeupVideoListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing, so the layout must contain both ids.
    target.rvContent = finder.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.ptrFrameLayout = finder.findRequiredViewAsType(source, R.id.ptr_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvContent = null;
    target.ptrFrameLayout = null;

    this.target = null;
  }
}
