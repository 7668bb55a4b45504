/*
 * Supplies ButterKnife's ViewBinder for the fragment: bind creates a
 * Note2EditSkuSelectFragment_ViewBinding, whose constructor does the lookups and listener setup.
 */
package com.netease.meixue.fragment;

import butterknife.Unbinder;

public final class Note2EditSkuSelectFragment_ViewBinder implements butterknife.internal.ViewBinder<com.netease.meixue.fragment.Note2EditSkuSelectFragment> {
  @Override
  public Unbinder bind(final butterknife.internal.Finder finder, final com.netease.meixue.fragment.Note2EditSkuSelectFragment target, Object source) {
    return new Note2EditSkuSelectFragment_ViewBinding<>(target, finder, source);
  }
}
