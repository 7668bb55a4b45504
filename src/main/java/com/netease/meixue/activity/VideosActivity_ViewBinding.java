/*
 * Looks up the activity's three views by id on construction and assigns them to its fields; unbind
 * clears them again.
 */
package com.netease.meixue.activity;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.tag.filter.TagFilterView;
import com.netease.meixue.view.widget.state.StateView;

public class VideosActivity_ViewBinding<T extends VideosActivity> implements Unbinder {
  protected T target;

  public VideosActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if its id is missing from the layout or has another view type, so all
    // three must be present.
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.videos_list, "field 'mViewPager'", ViewPager.class);
    target.mTagFilterView = finder.findRequiredViewAsType(source, R.id.videos_tags, "field 'mTagFilterView'", TagFilterView.class);
    target.mStateView = finder.findRequiredViewAsType(source, R.id.videos_state, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mTagFilterView = null;
    target.mStateView = null;

    // Dropping the reference marks these bindings as cleared for any later unbind call.
    this.target = null;
  }
}
