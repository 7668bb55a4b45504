/*
 * Finds the oversea fragment's pull-to-refresh layout, user list and state view in the given
 * source and assigns them to its fields. unbind nulls all three and then drops the target, so
 * calling it a second time throws IllegalStateException. The lookups are required and typed, so a
 * layout that lacks one of these ids, or uses a different view class for it, fails during binding.
 */
package com.netease.meixue.view.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.state.StateView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class RecommendFollowOverseaFragment_ViewBinding<T extends RecommendFollowOverseaFragment> implements Unbinder {
  protected T target;
  public RecommendFollowOverseaFragment_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;

    // The fragment reads all three fields during onCreateView, so they must be bound before that
    // code runs.
    target.ptrFrameLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'ptrFrameLayout'", PtrFrameLayout.class);
    target.userListView = finder.findRequiredViewAsType(source, R.id.user_list, "field 'userListView'", RecyclerView.class);
    target.stateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'stateView'", StateView.class);
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      target.ptrFrameLayout = null;
      target.userListView = null;
      target.stateView = null;
      // Dropping the target last is what makes a second unbind detectable.
      this.target = null;
    }
  }
}
