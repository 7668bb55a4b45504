/*
 * Fills the fragment's two @BindView fields by looking up their ids in source; each view is
 * required and cast to the field's type. The target is kept so unbind can null both fields. unbind
 * works once: it clears target, so a second call throws IllegalStateException.
 */
package com.netease.meixue.view.fragment.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

public class SearchContentFragment_ViewBinding<T extends SearchContentFragment> implements Unbinder {
  protected T target;

  public SearchContentFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRcvSearchContentResult = finder.findRequiredViewAsType(source, R.id.rcv_search_content_result, "field 'mRcvSearchContentResult'", LoadMoreRecyclerView.class);
    target.mStateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRcvSearchContentResult = null;
    target.mStateView = null;

    this.target = null;
  }
}
