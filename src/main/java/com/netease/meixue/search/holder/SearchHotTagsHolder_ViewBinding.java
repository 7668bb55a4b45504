/*
 * Looks up SearchHotTagsHolder's rv_category RecyclerView in the constructor and nulls it in
 * unbind.
 */
package com.netease.meixue.search.holder;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class SearchHotTagsHolder_ViewBinding<T extends SearchHotTagsHolder> implements Unbinder {
  protected T target;

  public SearchHotTagsHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws when rv_category is missing or not a RecyclerView; the holder's initRecycler reads
    // this field.
    target.rvContent = finder.findRequiredViewAsType(source, R.id.rv_category, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Repeated unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvContent = null;

    this.target = null;
  }
}
