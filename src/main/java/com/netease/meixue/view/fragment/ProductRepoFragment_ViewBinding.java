/*
 * Fills ProductRepoFragment's mRcvRepo and mStateView from the source, failing if either id is
 * missing or has the wrong type. unbind nulls both fields and the target, so a second unbind
 * throws IllegalStateException.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

public class ProductRepoFragment_ViewBinding<T extends ProductRepoFragment> implements Unbinder {
  protected T target;

  public ProductRepoFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRcvRepo = finder.findRequiredViewAsType(source, R.id.rcv_repo, "field 'mRcvRepo'", LoadMoreRecyclerView.class);
    target.mStateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mRcvRepo = null;
    target.mStateView = null;

    this.target = null;
  }
}
