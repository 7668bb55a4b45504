/*
 * Looks up the four views of the price holder by id in the source and stores them on the target's
 * fields. Each lookup is required, so the binding fails if the layout lacks one of the ids. unbind
 * nulls the same four fields and then drops the target.
 */
package com.netease.meixue.epoxy.product;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class DetailsProductPriceHolder_ViewBinding<T extends DetailsProductPriceHolder>
    implements Unbinder {
  protected T target;

  public DetailsProductPriceHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mIvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'mIvPrice'",
        TextView.class);
    // Fetched without a type argument because the field is declared as a plain View.
    target.mIvMore = finder.findRequiredView(source, R.id.iv_more, "field 'mIvMore'");
    target.llChannelIcons = finder.findRequiredViewAsType(source, R.id.ll_channel_icons, "field 'llChannelIcons'", LinearLayout.class);
    target.tvPriceReductionLabel = finder.findRequiredViewAsType(source, R.id.tv_price_reduction, "field 'tvPriceReductionLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is null after the first unbind, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvPrice = null;
    target.mIvMore = null;
    target.llChannelIcons = null;
    target.tvPriceReductionLabel = null;

    this.target = null;
  }
}
