/*
 * Looks up all seven ProductLayoutHolder views in the source and assigns them to the holder's
 * fields. On unbind it nulls them, so the holder no longer refers to those views. Every lookup is
 * required, so a layout missing any of these ids fails in this constructor rather than later.
 */
package com.netease.meixue.adapter.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.click.GrowGrassView;

public class ProductLayoutHolder_ViewBinding<T extends ProductLayoutHolder> implements Unbinder {
  protected T target;

  public ProductLayoutHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mProductImage = finder.findRequiredViewAsType(source, R.id.product_image, "field 'mProductImage'", BeautyImageView.class);
    target.mProductName = finder.findRequiredViewAsType(source, R.id.product_name, "field 'mProductName'", TextView.class);
    target.mProductDesc = finder.findRequiredViewAsType(source, R.id.product_desc, "field 'mProductDesc'", TextView.class);
    // The operation layout is kept as a plain View, so no type check is made on it, unlike the
    // other six fields.
    target.mOperationLayout = finder.findRequiredView(source, R.id.operate_layout, "field 'mOperationLayout'");
    target.mGrassIcon = finder.findRequiredViewAsType(source, R.id.grass_icon, "field 'mGrassIcon'", GrowGrassView.class);
    target.mGrassLabel = finder.findRequiredViewAsType(source, R.id.grass_label, "field 'mGrassLabel'", TextView.class);
    target.mNoteCount = finder.findRequiredViewAsType(source, R.id.note_count, "field 'mNoteCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProductImage = null;
    target.mProductName = null;
    target.mProductDesc = null;
    target.mOperationLayout = null;
    target.mGrassIcon = null;
    target.mGrassLabel = null;
    target.mNoteCount = null;

    this.target = null;
  }
}
