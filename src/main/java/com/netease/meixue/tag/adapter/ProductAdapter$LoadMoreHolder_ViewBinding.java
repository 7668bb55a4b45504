/*
 * Binds the load-more text view of a LoadMoreHolder by id; unbind clears that field and releases
 * the holder.
 */
package com.netease.meixue.tag.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class ProductAdapter$LoadMoreHolder_ViewBinding<T extends ProductAdapter.LoadMoreHolder> implements Unbinder {
  protected T target;

  public ProductAdapter$LoadMoreHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mDummybtnLoadMore = finder.findRequiredViewAsType(source, R.id.dummybtn_load_more, "field 'mDummybtnLoadMore'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDummybtnLoadMore = null;

    this.target = null;
  }
}
