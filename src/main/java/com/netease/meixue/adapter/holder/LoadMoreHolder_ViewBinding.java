/*
 * Binds a LoadMoreHolder's label by id, failing at construction if the layout lacks it or it is
 * not a TextView, and nulls it on the first unbind; a second unbind throws.
 */
package com.netease.meixue.adapter.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class LoadMoreHolder_ViewBinding<T extends LoadMoreHolder> implements Unbinder {
  protected T target;

  public LoadMoreHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mDummybtnLoadMore = finder.findRequiredViewAsType(source, R.id.dummybtn_load_more, "field 'mDummybtnLoadMore'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDummybtnLoadMore = null;

    this.target = null;
  }
}
