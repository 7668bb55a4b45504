/*
 * Assigns DiscoverCategoryFragment's tab RecyclerView and its tag FlowLayout from required views
 * in source; the finder throws if either is missing or of another type. unbind nulls both fields
 * and the stored target.
 */
package com.netease.meixue.view.fragment.discover;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.FlowLayout;

public class DiscoverCategoryFragment_ViewBinding<T extends DiscoverCategoryFragment> implements Unbinder {
  protected T target;

  public DiscoverCategoryFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTagsRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_discover_category_tags, "field 'mTagsRecyclerView'", RecyclerView.class);
    target.mTagsContainer = finder.findRequiredViewAsType(source, R.id.fl_discover_category_tag_container, "field 'mTagsContainer'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After one unbind the target is null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTagsRecyclerView = null;
    target.mTagsContainer = null;

    this.target = null;
  }
}
