/*
 * Fills each view field of a BottomActionBar by id from the source through the Finder, and clears
 * the fields again on unbind. The constructor does all lookups at once. findRequiredViewAsType
 * throws when a view is absent or of the wrong type, naming the field in its message. unbind can
 * run only once, because it nulls target and a second call throws.
 */
package com.netease.meixue.view.widget;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class BottomActionBar_ViewBinding<T extends BottomActionBar> implements Unbinder {
  protected T target;

  public BottomActionBar_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing or mistyped view stops the constructor before later fields are filled.
    target.llPraise = finder.findRequiredViewAsType(source,
            R.id.ll_praise, "field 'llPraise'", LinearLayout.class);
    target.llFavor = finder.findRequiredViewAsType(source,
            R.id.ll_favor, "field 'llFavor'", LinearLayout.class);
    target.flComment = finder.findRequiredViewAsType(source,
            R.id.fl_comment, "field 'flComment'", FrameLayout.class);
    target.flEdit = finder.findRequiredViewAsType(source,
            R.id.fl_edit, "field 'flEdit'", FrameLayout.class);
    target.tvEdit = finder.findRequiredViewAsType(source,
            R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvComment = finder.findRequiredViewAsType(source,
            R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.ivFavor = finder.findRequiredViewAsType(source,
            R.id.iv_favor, "field 'ivFavor'", ImageView.class);
    target.barPraisedView = finder.findRequiredViewAsType(source,
            R.id.bpv_praised, "field 'barPraisedView'", BarPraisedView.class);
    target.tvFavor = finder.findRequiredViewAsType(source,
            R.id.tv_favor, "field 'tvFavor'", TextView.class);
    target.tvPraise = finder.findRequiredViewAsType(source,
            R.id.tv_praise, "field 'tvPraise'", TextView.class);
    target.flProductCount = finder.findRequiredViewAsType(source,
            R.id.fl_product_count_layout, "field 'flProductCount'", FrameLayout.class);
    target.tvProductCount = finder.findRequiredViewAsType(source,
            R.id.tv_product_count, "field 'tvProductCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point every view field is null, so BottomActionBar methods that touch these views
    // would throw a NullPointerException.
    target.llPraise = null;
    target.llFavor = null;
    target.flComment = null;
    target.flEdit = null;
    target.tvEdit = null;
    target.tvComment = null;
    target.ivFavor = null;
    target.barPraisedView = null;
    target.tvFavor = null;
    target.tvPraise = null;
    target.flProductCount = null;
    target.tvProductCount = null;

    this.target = null;
  }
}
