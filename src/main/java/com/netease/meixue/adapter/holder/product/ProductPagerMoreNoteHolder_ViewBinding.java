/*
 * Assigns the holder's TextView and RelativeLayout on construction and nulls them on unbind;
 * target stays set until unbind and marks a live binding.
 */
package com.netease.meixue.adapter.holder.product;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class ProductPagerMoreNoteHolder_ViewBinding<T extends ProductPagerMoreNoteHolder> implements Unbinder {
  protected T target;

  public ProductPagerMoreNoteHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has another class, naming the field.
    target.mDummybtnMoreNote = finder.findRequiredViewAsType(source, R.id.dummybtn_more_note, "field 'mDummybtnMoreNote'", TextView.class);
    target.mRlDummyButton = finder.findRequiredViewAsType(source, R.id.rl_dummy_button, "field 'mRlDummyButton'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDummybtnMoreNote = null;
    target.mRlDummyButton = null;

    this.target = null;
  }
}
