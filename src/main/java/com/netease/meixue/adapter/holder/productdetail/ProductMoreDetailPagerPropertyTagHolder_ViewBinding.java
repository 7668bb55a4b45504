/*
 * Looks up the title TextView and the TagFlowLayout of a property tag holder when constructed, and
 * sets both back to null on unbind.
 */
package com.netease.meixue.adapter.holder.productdetail;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.flowlayout.TagFlowLayout;

public class ProductMoreDetailPagerPropertyTagHolder_ViewBinding<T extends ProductMoreDetailPagerPropertyTagHolder> implements Unbinder {
  protected T target;

  public ProductMoreDetailPagerPropertyTagHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The flow layout is required and must be a TagFlowLayout, or binding throws.
    target.mFlTag = finder.findRequiredViewAsType(source, R.id.fl_tag, "field 'mFlTag'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call drops the target reference at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mFlTag = null;

    this.target = null;
  }
}
