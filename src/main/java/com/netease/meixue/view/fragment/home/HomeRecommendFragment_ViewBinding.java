/*
 * Fills the fragment's four view fields from the inflated layout when constructed, keeps the
 * fragment as its target, and sets those fields back to null on unbind.
 */
package com.netease.meixue.view.fragment.home;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.state.StateView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class HomeRecommendFragment_ViewBinding<T extends HomeRecommendFragment>
        implements Unbinder {
    protected T target;

    public HomeRecommendFragment_ViewBinding(T target, butterknife.internal.Finder finder,
                                             Object source) {
        this.target = target;

        // Each required lookup fails when its id is missing from the source view. mUpdateLabel is
        // taken as a plain View, while the other three are cast to their declared types.
        target.mPtrFrameLayout = finder.findRequiredViewAsType(source, R.id.home_reco_ptr,
                "field 'mPtrFrameLayout'", PtrFrameLayout.class);
        target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.home_reco_recyclerView,
                "field 'mRecyclerView'",
                RecyclerView.class);
        target.mUpdateLabel = finder.findRequiredView(source,R.id.home_reco_update_label, "field 'mUpdateLabel'");
        target.mStateView = finder.findRequiredViewAsType(source,R.id.home_reco_state, "field 'mStateView'", StateView.class);
    }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the same four fields the constructor set.
    target.mPtrFrameLayout = null;
    target.mRecyclerView = null;
    target.mUpdateLabel = null;
    target.mStateView = null;

    this.target = null;
  }
}
