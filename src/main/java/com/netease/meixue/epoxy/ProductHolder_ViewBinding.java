/*
 * ButterKnife binding that fills ProductHolder's nine view fields by id on construction and nulls
 * them again in unbind.
 */
package com.netease.meixue.epoxy;

import android.widget.TextView;

import butterknife.Unbinder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.click.GrowGrassView;

public class ProductHolder_ViewBinding<T extends ProductHolder> implements Unbinder {
  protected T target;

  public ProductHolder_ViewBinding(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if its id is missing or its view has the wrong type, so the layout must
    // contain all nine ids.
    target.image = finder.findRequiredViewAsType(source, R.id.product_image, "field 'image'", BeautyImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.product_name, "field 'name'", TextView.class);
    target.description = finder.findRequiredViewAsType(source, R.id.product_desc, "field 'description'", TextView.class);
    target.noteInformation = finder.findRequiredViewAsType(source, R.id.note_count, "field 'noteInformation'", TextView.class);
    target.operationLayout = finder.findRequiredView(source, R.id.operate_layout, "field 'operationLayout'");
    target.addToRepoLayout = finder.findRequiredView(source, R.id.addtorepo_layout, "field 'addToRepoLayout'");
    target.grassLayout = finder.findRequiredView(source, R.id.grass_layout, "field 'grassLayout'");
    target.grassIcon = finder.findRequiredViewAsType(source, R.id.grass_icon, "field 'grassIcon'", GrowGrassView.class);
    target.grassLabel = finder.findRequiredViewAsType(source, R.id.grass_label, "field 'grassLabel'", TextView.class);
  }

  /**
   * Clears every field and then the target, so calling unbind a second time throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.name = null;
    target.description = null;
    target.noteInformation = null;
    target.operationLayout = null;
    target.addToRepoLayout = null;
    target.grassLayout = null;
    target.grassIcon = null;
    target.grassLabel = null;

    this.target = null;
  }
}
