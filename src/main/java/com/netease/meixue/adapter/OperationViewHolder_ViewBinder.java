/*
 * Builds the OperationViewHolder binding. Its constructor fills the views, and the returned
 * Unbinder clears them.
 */
package com.netease.meixue.adapter;

import butterknife.Unbinder;

public final class OperationViewHolder_ViewBinder implements butterknife.internal.ViewBinder<OperationViewHolder> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, OperationViewHolder target, Object source) {
    return new OperationViewHolder_ViewBinding<>(target, finder, source);
  }
}
