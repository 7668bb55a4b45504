/*
 * Fills Note2EditImageHolder's imageView and removeIcon from the source view and clears them again
 * on unbind. Both lookups are optional, so a layout missing either id leaves that field null
 * instead of failing. unbind drops the target, so a second call throws.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class Note2EditImageHolder_ViewBinding<T extends Note2EditImageHolder> implements Unbinder {
  protected T target;

  public Note2EditImageHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.imageView = finder.findOptionalViewAsType(source, R.id.lnp_image_view, "field 'imageView'", BeautyImageView.class);
    target.removeIcon = finder.findOptionalView(source, R.id.iv_remove_image);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.removeIcon = null;

    this.target = null;
  }
}
