/*
 * Fills the product holder's eight view fields from source by id on construction; unbind nulls the
 * same eight fields and then the target, so the holder's views stop being referenced through this
 * binding.
 */
package com.netease.meixue.adapter.holder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class RepoDetailsHolder$RepoDetailsProductHolder_ViewBinding<T extends RepoDetailsHolder.RepoDetailsProductHolder> implements Unbinder {
  protected T target;

  public RepoDetailsHolder$RepoDetailsProductHolder_ViewBinding(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    // mTopRuler and mGrassLayout are declared as plain View, so they go through finder.findRequiredView without a
    // class argument. The other six fields name their widget class.
    target.mTopRuler = finder.findRequiredView(source, R.id.top_ruler, "field 'mTopRuler'");
    target.mProductImage = finder.findRequiredViewAsType(source, R.id.iv_product_image, "field 'mProductImage'", BeautyImageView.class);
    target.mProductName = finder.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mProductName'", TextView.class);
    target.mProductDesc = finder.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'mProductDesc'", TextView.class);
    target.mNoteCount = finder.findRequiredViewAsType(source, R.id.tv_note_count, "field 'mNoteCount'", TextView.class);
    target.mGrassLayout = finder.findRequiredView(source, R.id.grass_layout, "field 'mGrassLayout'");
    // grass_icon and grass_label are required along with grass_layout, because bindContent
    // restyles both whenever the product has an id.
    target.mGrassIcon = finder.findRequiredViewAsType(source, R.id.grass_icon, "field 'mGrassIcon'", ImageView.class);
    target.mGrassLabel = finder.findRequiredViewAsType(source, R.id.grass_label, "field 'mGrassLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: once target has been cleared, calling again throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopRuler = null;
    target.mProductImage = null;
    target.mProductName = null;
    target.mProductDesc = null;
    target.mNoteCount = null;
    target.mGrassLayout = null;
    target.mGrassIcon = null;
    target.mGrassLabel = null;

    this.target = null;
  }
}
