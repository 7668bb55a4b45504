/*
 * Fills the three @BindView fields of SearchHistoryView (title, delete icon and flow layout) by
 * looking up their ids in source; each view is required and cast to the field's type. unbind nulls
 * the fields and clears target, so a second call throws IllegalStateException.
 */
package com.netease.meixue.view.others;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.flowlayout.TagFlowLayout;

public class SearchHistoryView_ViewBinding<T extends SearchHistoryView> implements Unbinder {
  protected T target;

  public SearchHistoryView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvDel = finder.findRequiredViewAsType(source, R.id.iv_del, "field 'mIvDel'", ImageView.class);
    target.mFlSearchHistory = finder.findRequiredViewAsType(source, R.id.fl_search_history, "field 'mFlSearchHistory'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mIvDel = null;
    target.mFlSearchHistory = null;

    this.target = null;
  }
}
