/*
 * Builds the TextViewHolder binding. Its constructor fills mTextView, and the returned Unbinder
 * clears it.
 */
package com.netease.meixue.adapter;

import butterknife.Unbinder;

public final class SuggestTagAdapter$TextViewHolder_ViewBinder implements butterknife.internal.ViewBinder<SuggestTagAdapter.TextViewHolder> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, SuggestTagAdapter.TextViewHolder target, Object source) {
    return new SuggestTagAdapter$TextViewHolder_ViewBinding<>(target, finder, source);
  }
}
