/*
 * Looks up the product holder's seven views by id, stores them on the holder, and nulls them all
 * on unbind. The image is fetched as a BeautyImageView and the three text views as TextViews; the
 * container and both delete views stay plain Views. Once unbind has run, target is null and any
 * further unbind throws IllegalStateException.
 */
package com.netease.meixue.adapter.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class EditRepoHolder$EditRepoProductHolder_ViewBinding<T extends EditRepoHolder.EditRepoProductHolder> implements Unbinder {
  protected T target;

  public EditRepoHolder$EditRepoProductHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mContainer = finder.findRequiredView(source, R.id.product_container, "field 'mContainer'");
    target.mProductImage = finder.findRequiredViewAsType(source, R.id.iv_product_image, "field 'mProductImage'", BeautyImageView.class);
    target.mProductName = finder.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mProductName'", TextView.class);
    target.mProductDesc = finder.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'mProductDesc'", TextView.class);
    target.mNoteCount = finder.findRequiredViewAsType(source, R.id.tv_note_count, "field 'mNoteCount'", TextView.class);
    // These are two separate ids: the holder shows or hides the delete layout, while its click
    // handler watches the delete product view.
    target.mDeleteLayout = finder.findRequiredView(source, R.id.delete_product_layout, "field 'mDeleteLayout'");
    target.mDeleteProduct = finder.findRequiredView(source, R.id.delete_product, "field 'mDeleteProduct'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContainer = null;
    target.mProductImage = null;
    target.mProductName = null;
    target.mProductDesc = null;
    target.mNoteCount = null;
    target.mDeleteLayout = null;
    target.mDeleteProduct = null;

    this.target = null;
  }
}
