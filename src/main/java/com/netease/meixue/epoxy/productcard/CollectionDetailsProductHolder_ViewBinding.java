/*
 * Fills each annotated view field of a CollectionDetailsProductHolder from a root and clears them
 * again on unbind. The binding keeps the target until unbind.
 */
package com.netease.meixue.epoxy.productcard;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class CollectionDetailsProductHolder_ViewBinding<T extends CollectionDetailsProductHolder> implements Unbinder {
  protected T target;

  public CollectionDetailsProductHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails right away if the id is absent from the source or the view has the wrong
    // type.
    target.tvProductName = finder.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvSkuName = finder.findRequiredViewAsType(source, R.id.tv_sku_name, "field 'tvSkuName'", TextView.class);
    target.tvDesc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ivDrag = finder.findRequiredViewAsType(source, R.id.iv_drag, "field 'ivDrag'", ImageView.class);
    target.etDesc = finder.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.rlDelete = finder.findRequiredViewAsType(source, R.id.delete_product_layout, "field 'rlDelete'", RelativeLayout.class);
    // Looked up without a type check because the field is declared as a plain View.
    target.ivDelete = finder.findRequiredView(source, R.id.delete_product, "field 'ivDelete'");
    target.flDesc = finder.findRequiredViewAsType(source, R.id.fl_desc, "field 'flDesc'", FrameLayout.class);
    target.llContent = finder.findRequiredViewAsType(source, R.id.ll_product_card_root, "field 'llContent'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvProductName = null;
    target.tvSkuName = null;
    target.tvDesc = null;
    target.ivDrag = null;
    target.etDesc = null;
    target.rlDelete = null;
    target.ivDelete = null;
    target.flDesc = null;
    target.llContent = null;

    // Dropping the target marks these bindings as cleared.
    this.target = null;
  }
}
