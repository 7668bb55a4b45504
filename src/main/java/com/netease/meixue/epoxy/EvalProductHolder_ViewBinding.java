/*
 * Looks up the cover, recommendation words, name and price views of an EvalProductHolder by id in
 * source and stores them in its fields. All four are required and type-checked, so a missing or
 * mistyped view throws. unbind clears them and the target, and calling it again throws
 * IllegalStateException.
 */
package com.netease.meixue.epoxy;

import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class EvalProductHolder_ViewBinding<T extends EvalProductHolder> implements Unbinder {
  protected T target;

  public EvalProductHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.cover = finder.findRequiredViewAsType(source, R.id.cover, "field 'cover'", BeautyImageView.class);
    target.recommendWords = finder.findRequiredViewAsType(source, R.id.recommend_words, "field 'recommendWords'", TextView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cover = null;
    target.recommendWords = null;
    target.name = null;
    target.price = null;

    this.target = null;
  }
}
