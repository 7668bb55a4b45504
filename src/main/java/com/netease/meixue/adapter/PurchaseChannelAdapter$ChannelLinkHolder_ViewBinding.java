/*
 * Assigns the five ChannelLinkHolder views from the view_channel_link row and clears them on
 * unbind, so the holder no longer points at its views.
 */
package com.netease.meixue.adapter;

import android.widget.TextView;

import butterknife.Unbinder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class PurchaseChannelAdapter$ChannelLinkHolder_ViewBinding<T extends PurchaseChannelAdapter.ChannelLinkHolder> implements Unbinder {
  protected T target;

  public PurchaseChannelAdapter$ChannelLinkHolder_ViewBinding(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    // Every lookup here is required. A missing id, or a view of another type, throws with the
    // field name in the message.
    target.mIcon = finder.findRequiredViewAsType(source, R.id.favor_icon, "field 'mIcon'", BeautyImageView.class);
    target.mName = finder.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mPrice = finder.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.tvOriginPrice = finder.findRequiredViewAsType(source, R.id.tv_price_origin, "field 'tvOriginPrice'", TextView.class);
    target.tvPriceReductionLabel = finder.findRequiredViewAsType(source, R.id.tv_price_reduction, "field 'tvPriceReductionLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once. After target is cleared, another call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting the fields to null drops the holder's references to the row's views.
    target.mIcon = null;
    target.mName = null;
    target.mPrice = null;
    target.tvOriginPrice = null;
    target.tvPriceReductionLabel = null;

    this.target = null;
  }
}
