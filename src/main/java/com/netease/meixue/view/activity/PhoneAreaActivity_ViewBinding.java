/*
 * Looks up the area list, the letter tip view and the letter side bar by id in the source and
 * assigns them to the three matching activity fields. unbind sets all three fields and the stored
 * target to null, so calling it a second time throws IllegalStateException instead of clearing
 * anything. Each lookup is required, so a layout missing one of these ids fails at bind time.
 */
package com.netease.meixue.view.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.quick_side_bar.QuickSideBarTipsView;
import com.netease.meixue.view.widget.quick_side_bar.QuickSideBarView;

public class PhoneAreaActivity_ViewBinding<T extends PhoneAreaActivity> implements Unbinder {
  protected T target;

  public PhoneAreaActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.phone_area_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSideBarTipsView = finder.findRequiredViewAsType(source, R.id.phone_area_index_tips, "field 'mSideBarTipsView'", QuickSideBarTipsView.class);
    target.mSideBarView = finder.findRequiredViewAsType(source, R.id.phone_area_index, "field 'mSideBarView'", QuickSideBarView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mSideBarTipsView = null;
    target.mSideBarView = null;

    this.target = null;
  }
}
