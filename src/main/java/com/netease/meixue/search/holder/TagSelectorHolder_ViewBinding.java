/*
 * Points the tagSelector and rangeBar fields of TagSelectorHolder at the views with ids
 * tag_selector and price_range_bar in source. Each lookup throws if its view is missing or of the
 * wrong type. unbind nulls both fields and target, so a second call throws IllegalStateException.
 */
package com.netease.meixue.search.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.appyvet.materialrangebar.RangeBar;
import com.netease.meixue.R;
import com.netease.meixue.widget.TagSelector;

public class TagSelectorHolder_ViewBinding<T extends TagSelectorHolder> implements Unbinder {
  protected T target;

  public TagSelectorHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tagSelector = finder.findRequiredViewAsType(source, R.id.tag_selector, "field 'tagSelector'", TagSelector.class);
    target.rangeBar = finder.findRequiredViewAsType(source, R.id.price_range_bar, "field 'rangeBar'", RangeBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tagSelector = null;
    target.rangeBar = null;

    this.target = null;
  }
}
