/*
 * Fills SearchContentFragment's view fields from the bound root on construction and sets them back
 * to null on unbind.
 */
package com.netease.meixue.search.resultpage;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.state.StateView;
import com.netease.meixue.widget.TagSelector;

public class SearchContentFragment_ViewBinding<T extends SearchContentFragment> implements Unbinder {
  protected T target;

  public SearchContentFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has another type.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.rcv_search_content_result, "field 'recyclerView'", RecyclerView.class);
    target.mStateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
    target.tagSelector = finder.findRequiredViewAsType(source, R.id.tag_selector, "field 'tagSelector'", TagSelector.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.mStateView = null;
    target.tagSelector = null;

    this.target = null;
  }
}
