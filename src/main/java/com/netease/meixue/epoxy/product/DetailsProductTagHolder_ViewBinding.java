package com.netease.meixue.epoxy.product;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

/**
 * Looks up the tag LinearLayout by id in the source, fails if it is missing, and stores it on the
 * target. unbind nulls the field and the target.
 */
public class DetailsProductTagHolder_ViewBinding<T extends DetailsProductTagHolder>
    implements Unbinder {
  protected T target;

  public DetailsProductTagHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mLlTags = finder.findRequiredViewAsType(source, R.id.ll_tags, "field 'mLlTags'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlTags = null;

    this.target = null;
  }
}
