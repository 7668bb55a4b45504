/*
 * Binds the container, the hint and the three image views of an Image3Holder, and sets all three
 * fields to null on unbind. Each lookup is required, and unbind can run only once.
 */
package com.netease.meixue.epoxy;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class Image3Holder_ViewBinding<T extends Image3Holder> implements Unbinder {
  protected T target;

  public Image3Holder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.container = finder.findRequiredView(source, R.id.image_container, "field 'container'");
    target.hint = finder.findRequiredViewAsType(source, R.id.more_image_hint, "field 'hint'", TextView.class);
    // The list order image_0, image_1, image_2 gives each view its index in setImages and in the
    // photo browser.
    target.imageViews = Utils.listOf(
        finder.findRequiredViewAsType(source, R.id.image_0, "field 'imageViews'", BeautyImageView.class), 
        finder.findRequiredViewAsType(source, R.id.image_1, "field 'imageViews'", BeautyImageView.class), 
        finder.findRequiredViewAsType(source, R.id.image_2, "field 'imageViews'", BeautyImageView.class));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.hint = null;
    target.imageViews = null;

    this.target = null;
  }
}
