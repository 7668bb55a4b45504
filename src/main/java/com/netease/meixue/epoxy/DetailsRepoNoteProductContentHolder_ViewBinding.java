/*
 * ButterKnife binding that, when constructed, looks up each view of
 * DetailsRepoNoteProductContentHolder by id in the source and assigns it straight into the
 * holder's package-visible fields. unbind reverses this.
 */
package com.netease.meixue.epoxy;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.click.GrowGrassView;

public class DetailsRepoNoteProductContentHolder_ViewBinding<T extends DetailsRepoNoteProductContentHolder> implements
    Unbinder {
  protected T target;

  public DetailsRepoNoteProductContentHolder_ViewBinding(T target, butterknife.internal.Finder finder,
      Object source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw when an id is absent or the view has the
    // wrong type, and name the field in the message. The layout must therefore contain all
    // thirteen ids with matching view types.
    target.mTopRuler = finder.findRequiredView(source, R.id.top_line, "field 'mTopRuler'");
    target.mProductImage = finder.findRequiredViewAsType(source, R.id.iv_product_image, "field 'mProductImage'", BeautyImageView.class);
    target.mProductName = finder.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mProductName'", TextView.class);
    target.mProductDesc = finder.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'mProductDesc'", TextView.class);
    target.mNoteCount = finder.findRequiredViewAsType(source, R.id.tv_note_count, "field 'mNoteCount'", TextView.class);
    target.mOperationLayout = finder.findRequiredView(source, R.id.operate_layout, "field 'mOperationLayout'");
    target.mGrassLayout = finder.findRequiredView(source, R.id.grass_layout, "field 'mGrassLayout'");
    target.mGrassIcon = finder.findRequiredViewAsType(source, R.id.grass_icon, "field 'mGrassIcon'", GrowGrassView.class);
    target.mGrassLabel = finder.findRequiredViewAsType(source, R.id.grass_label, "field 'mGrassLabel'", TextView.class);
    target.mAddToRepoLayout = finder.findRequiredView(source, R.id.addtorepo_layout, "field 'mAddToRepoLayout'");
    target.mChannelContainer = finder.findRequiredView(source, R.id.channel_container, "field 'mChannelContainer'");
    target.mIconContainer = finder.findRequiredViewAsType(source, R.id.market_icon_container, "field 'mIconContainer'", ViewGroup.class);
    target.mChannelPrice = finder.findRequiredViewAsType(source, R.id.price_range, "field 'mChannelPrice'", TextView.class);
  }

  /**
   * Nulls every bound field so the holder no longer refers to the views, then drops the target. A
   * second call finds the target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopRuler = null;
    target.mProductImage = null;
    target.mProductName = null;
    target.mProductDesc = null;
    target.mNoteCount = null;
    target.mOperationLayout = null;
    target.mGrassLayout = null;
    target.mGrassIcon = null;
    target.mGrassLabel = null;
    target.mAddToRepoLayout = null;
    target.mChannelContainer = null;
    target.mIconContainer = null;
    target.mChannelPrice = null;

    this.target = null;
  }
}
