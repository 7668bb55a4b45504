/*
 * Gives ButterKnife a NoteImageHolder_ViewBinding that fills a NoteImageHolder's image slot list.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoteImageHolder_ViewBinder implements ViewBinder<NoteImageHolder> {
  @Override public Unbinder bind(Finder finder, final NoteImageHolder target, Object source) {
    return new NoteImageHolder_ViewBinding<>(target, finder, source);
  }
}
