/*
 * Binds the required price and exchange hint views of NoteReviewPriceHolder and sets them to null
 * on unbind. The binding fails if either view is missing from the layout.
 */
package com.netease.meixue.epoxy;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class NoteReviewPriceHolder_ViewBinding<T extends NoteReviewPriceHolder> implements Unbinder {
  protected T target;

  public NoteReviewPriceHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.price = finder.findRequiredViewAsType(source,
        R.id.price,
        "field 'price'",
        TextView.class);
    target.exchangeHint = finder.findRequiredViewAsType(source,
        R.id.exchange_hint,
        "field 'exchangeHint'",
        TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Throws if unbind has already run for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.price = null;
    target.exchangeHint = null;

    this.target = null;
  }
}
