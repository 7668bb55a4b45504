/*
 * Fills the refresh frame, list and state view fields of ProductVideosFragment from source, and
 * the Finder throws if an id is missing or has another type. unbind nulls those three fields, and
 * any later call throws.
 */
package com.netease.meixue.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.state.StateView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ProductVideosFragment_ViewBinding<T extends ProductVideosFragment> implements Unbinder {
  protected T target;

  public ProductVideosFragment_ViewBinding(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    target.mPtrFrameLayout = finder.findRequiredViewAsType(source, R.id.product_videos_ptr, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.product_videos_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateView = finder.findRequiredViewAsType(source, R.id.product_videos_state, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPtrFrameLayout = null;
    target.mRecyclerView = null;
    target.mStateView = null;

    this.target = null;
  }
}
