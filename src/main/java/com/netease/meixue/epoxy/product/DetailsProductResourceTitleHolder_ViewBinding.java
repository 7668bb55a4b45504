/*
 * Looks up the title, info and more text views by id in the source and stores them on the target.
 * Each lookup is required, so a missing id fails the bind. unbind nulls those three fields and the
 * target reference.
 */
package com.netease.meixue.epoxy.product;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class DetailsProductResourceTitleHolder_ViewBinding<T extends DetailsProductResourceTitleHolder>
    implements Unbinder {
  protected T target;

  public DetailsProductResourceTitleHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mIvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mIvTitle'", TextView.class);
    target.mIvInfo = finder.findRequiredViewAsType(source, R.id.tv_info, "field 'mIvInfo'", TextView.class);
    target.mTvMore = finder.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvTitle = null;
    target.mIvInfo = null;
    target.mTvMore = null;

    this.target = null;
  }
}
