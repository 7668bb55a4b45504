/*
 * Creates the binding for a NoteDetailsFragment, which fills its view fields right away, and
 * returns it so they can be cleared later.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoteDetailsFragment_ViewBinder implements ViewBinder<NoteDetailsFragment> {
  @Override
  public Unbinder bind(Finder finder, NoteDetailsFragment target, Object source) {
    return new NoteDetailsFragment_ViewBinding<>(target, finder, source);
  }
}
