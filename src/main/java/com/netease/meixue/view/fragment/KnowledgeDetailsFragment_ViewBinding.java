/*
 * Fills the three view fields of KnowledgeDetailsFragment as soon as it is constructed, and clears
 * them again on unbind.
 */
package com.netease.meixue.view.fragment;

import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class KnowledgeDetailsFragment_ViewBinding<T extends KnowledgeDetailsFragment> implements Unbinder {
  protected T target;

  public KnowledgeDetailsFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is missing from the layout or the view has another class, so the
    // layout must keep these ids and types.
    target.flRoot = finder.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
    target.ptrFrameLayout = finder.findRequiredViewAsType(source, R.id.ptr_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.rv_content, "field 'recyclerView'", LoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flRoot = null;
    target.ptrFrameLayout = null;
    target.recyclerView = null;

    this.target = null;
  }
}
