/*
 * Binding between a GoodsBigCardHolder and its layout: the constructor finds each view by resource
 * id and stores it in the matching holder field, and unbind sets those fields back to null.
 */
package com.netease.meixue.goods.viewholder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class GoodsBigCardHolder_ViewBinding<T extends GoodsBigCardHolder> implements Unbinder {
  protected T target;

  public GoodsBigCardHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.ivCover = finder.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", BeautyImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLabel = finder.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvActivityDesc = finder.findRequiredViewAsType(source, R.id.tv_activity_desc, "field 'tvActivityDesc'", TextView.class);
    target.tvReminder = finder.findRequiredViewAsType(source, R.id.tv_reminder, "field 'tvReminder'", TextView.class);
    target.tvFormerPrice = finder.findRequiredViewAsType(source, R.id.tv_former_price, "field 'tvFormerPrice'", TextView.class);
    target.tvStartTime = finder.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCover = null;
    target.tvTitle = null;
    target.tvLabel = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.tvActivityDesc = null;
    target.tvReminder = null;
    target.tvFormerPrice = null;
    target.tvStartTime = null;

    // Dropping the reference lets a repeat unbind be detected by the check above.
    this.target = null;
  }
}
