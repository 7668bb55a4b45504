/*
 * Finds the required image view by id in the source and stores it on the holder, keeping the
 * holder so that unbind can later null that field.
 */
package com.netease.meixue.adapter.holder.product;

import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class NoteImageHolder_ViewBinding<T extends NoteImageHolder> implements Unbinder {
  protected T target;

  public NoteImageHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBivSku = finder.findRequiredViewAsType(source, R.id.biv_sku, "field 'mBivSku'", BeautyImageView.class);
  }


  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind can run only once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBivSku = null;

    this.target = null;
  }
}
