/*
 * Looks up the tag TextView and the BeautyImageView logo in the source by id, and sets them on the
 * holder; unbind clears them.
 */
package com.netease.meixue.epoxy.product;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class DetailsProductEvaluationHolder_ViewBinding<T extends DetailsProductEvaluationHolder> implements Unbinder {
  protected T target;

  public DetailsProductEvaluationHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups: ButterKnife throws if either id is missing or has the wrong view type.
    target.mTvTag = finder.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
    target.mIvLogo = finder.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", BeautyImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind again after the first call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");



    target.mTvTag = null;
    target.mIvLogo = null;

    this.target = null;
  }
}
