package com.netease.meixue.view.fragment;

import android.widget.TextView;

import butterknife.Unbinder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

/**
 * Fills mIcon, mName and mPrice from source by id. unbind() clears them again and can run only once.
 */
public class ProductFragment$ChannelLinkHolder_ViewBinding<T extends ProductFragment.ChannelLinkHolder> implements Unbinder {
  protected T target;

  public ProductFragment$ChannelLinkHolder_ViewBinding(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    target.mIcon = finder.findRequiredViewAsType(source, R.id.favor_icon, "field 'mIcon'", BeautyImageView.class);
    target.mName = finder.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mPrice = finder.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIcon = null;
    target.mName = null;
    target.mPrice = null;

    this.target = null;
  }
}
