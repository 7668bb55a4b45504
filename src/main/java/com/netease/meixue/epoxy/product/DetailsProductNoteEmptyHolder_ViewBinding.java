/*
 * Looks up the title TextView in the source by id, and clears it in unbind.
 */
package com.netease.meixue.epoxy.product;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class DetailsProductNoteEmptyHolder_ViewBinding<T extends DetailsProductNoteEmptyHolder> implements Unbinder {
  protected T target;

  public DetailsProductNoteEmptyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Required lookup: a missing id or a non-TextView throws while binding.
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");



    target.mTvTitle = null;

    this.target = null;
  }
}
