/*
 * Binds HomeDemoFragment's recyclerView from R.id.mh_recommend_list in the source, and fails if
 * that view is missing or has another type. unbind nulls the field and drops the target, so a
 * second unbind throws IllegalStateException.
 */
package com.netease.meixue.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class HomeDemoFragment_ViewBinding<T extends HomeDemoFragment> implements Unbinder {
  protected T target;

  public HomeDemoFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.mh_recommend_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
