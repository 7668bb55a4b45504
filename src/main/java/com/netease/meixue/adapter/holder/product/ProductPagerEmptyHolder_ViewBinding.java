/*
 * Assigns the holder's StateView on construction and clears it on unbind; unbind may run only
 * once, because it nulls target and a second call throws.
 */
package com.netease.meixue.adapter.holder.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.state.StateView;

public class ProductPagerEmptyHolder_ViewBinding<T extends ProductPagerEmptyHolder> implements Unbinder {
  protected T target;

  public ProductPagerEmptyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if source has no view with this id or it is not a StateView.
    target.mStateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStateView = null;

    this.target = null;
  }
}
