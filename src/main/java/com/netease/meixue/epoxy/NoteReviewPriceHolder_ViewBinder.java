/*
 * Gives ButterKnife a NoteReviewPriceHolder_ViewBinding that sets and later clears the price and
 * exchange hint views.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoteReviewPriceHolder_ViewBinder implements ViewBinder<NoteReviewPriceHolder> {
  @Override public Unbinder bind(Finder finder, final NoteReviewPriceHolder target, Object source) {
    return new NoteReviewPriceHolder_ViewBinding<>(target, finder, source);
  }
}
