/*
 * ButterKnife binding for SearchKeyWordsView that looks up the header, title, delete icon and tag
 * flow layout by id and checks each one's type. unbind nulls these fields and drops the target, so
 * the view's methods must not be called after unbind.
 */
package com.netease.meixue.view.others;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.flowlayout.TagFlowLayout;

public class SearchKeyWordsView_ViewBinding<T extends SearchKeyWordsView> implements Unbinder {
  protected T target;

  public SearchKeyWordsView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rlHeader = finder.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvDel = finder.findRequiredViewAsType(source, R.id.iv_del, "field 'mIvDel'", ImageView.class);
    target.mFlSearchHistory = finder.findRequiredViewAsType(source, R.id.fl_search_history, "field 'mFlSearchHistory'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlHeader = null;
    target.mTvTitle = null;
    target.mIvDel = null;
    target.mFlSearchHistory = null;

    this.target = null;
  }
}
