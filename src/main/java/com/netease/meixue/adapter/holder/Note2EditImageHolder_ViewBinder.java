/*
 * Factory that ButterKnife calls to attach a Note2EditImageHolder's views. bind just creates the
 * matching _ViewBinding, which does the lookups and is returned as the Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Note2EditImageHolder_ViewBinder implements ViewBinder<Note2EditImageHolder> {
  @Override public Unbinder bind(Finder finder, Note2EditImageHolder target, Object source) {
    return new Note2EditImageHolder_ViewBinding<>(target, finder, source);
  }
}
