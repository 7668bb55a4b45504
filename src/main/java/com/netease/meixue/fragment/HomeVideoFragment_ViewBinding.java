/*
 * Binds HomeVideoFragment's list and state view to the views with the given ids in source,
 * throwing if either id is missing or its view has another type. unbind nulls both fields and the
 * target, so calling it twice throws IllegalStateException.
 */
package com.netease.meixue.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.state.StateView;
import com.netease.meixue.widget.VideoRecyclerView;

public class HomeVideoFragment_ViewBinding<T extends HomeVideoFragment> implements Unbinder {
  protected T target;

  public HomeVideoFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.mh_video_list, "field 'recyclerView'", VideoRecyclerView.class);
    target.stateView = finder.findRequiredViewAsType(source, R.id.mh_video_state, "field 'stateView'", StateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.stateView = null;

    this.target = null;
  }
}
