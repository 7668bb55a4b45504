/*
 * Creates the binding that fills the three text view fields of DetailsProductEnjoyGentlyHolder
 * from the given source.
 */
package com.netease.meixue.epoxy.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailsProductEnjoyGentlyHolder_ViewBinder implements ViewBinder<DetailsProductEnjoyGentlyHolder> {
  @Override
  public Unbinder bind(Finder finder, DetailsProductEnjoyGentlyHolder target, Object source) {
    return new DetailsProductEnjoyGentlyHolder_ViewBinding<>(target, finder, source);
  }
}
