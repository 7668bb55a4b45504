/*
 * Sets the fans fragment's list and state view fields from source by id, and unbind nulls them
 * again. A second unbind throws, because target is cleared.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

public class FansFragment_ViewBinding<T extends FansFragment> implements Unbinder {
  protected T target;

  /**
   * Both views are required; Finder throws if either id is missing or has another class.
   */
  public FansFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRcvFans = finder.findRequiredViewAsType(source, R.id.rcv_fans, "field 'mRcvFans'", LoadMoreRecyclerView.class);
    target.mStateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRcvFans = null;
    target.mStateView = null;

    this.target = null;
  }
}
