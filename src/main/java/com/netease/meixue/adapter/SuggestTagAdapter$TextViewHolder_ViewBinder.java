package com.netease.meixue.adapter;

import butterknife.Unbinder;

/**
 * Creates the binding that fills and later clears mTextView.
 */
public final class SuggestTagAdapter$TextViewHolder_ViewBinder implements butterknife.a.e_2<SuggestTagAdapter.TextViewHolder> {
  @Override
  public Unbinder a(butterknife.a.b_2 finder, SuggestTagAdapter.TextViewHolder target, Object source) {
    return new SuggestTagAdapter$TextViewHolder_ViewBinding<>(target, finder, source);
  }
}
