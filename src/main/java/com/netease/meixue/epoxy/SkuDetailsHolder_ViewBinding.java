/*
 * Fills the eight view fields of a SkuDetailsHolder by looking each id up in the source, and
 * unbind nulls them all again. Fields declared as plain View use findRequiredView; the others use
 * findRequiredViewAsType with the class they are cast to. The quoted string names the field in the
 * error ButterKnife reports when a required view is missing.
 */
package com.netease.meixue.epoxy;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class SkuDetailsHolder_ViewBinding<T extends SkuDetailsHolder> implements Unbinder {
  protected T target;

  public SkuDetailsHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mSpace = finder.findRequiredView(source, R.id.v_space, "field 'mSpace'");
    target.mBorder = finder.findRequiredView(source, R.id.fl_border, "field 'mBorder'");
    target.mImage = finder.findRequiredViewAsType(source, R.id.biv_sku, "field 'mImage'", BeautyImageView.class);
    target.mMore = finder.findRequiredView(source, R.id.cl_more, "field 'mMore'");
    target.mName = finder.findRequiredViewAsType(source, R.id.tv_mixname1, "field 'mName'", TextView.class);
    target.llImageHolder = finder.findRequiredViewAsType(source, R.id.rl_image_holder, "field 'llImageHolder'", RelativeLayout.class);
    target.rlContainer = finder.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.rlName = finder.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSpace = null;
    target.mBorder = null;
    target.mImage = null;
    target.mMore = null;
    target.mName = null;
    target.llImageHolder = null;
    target.rlContainer = null;
    target.rlName = null;

    // Dropping target releases the holder, so this binding keeps no reference to it.
    this.target = null;
  }
}
