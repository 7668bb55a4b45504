/*
 * Butter Knife entry point that returns a new Note2EditFragment_ViewBinding built from the given
 * target, finder and source.
 */
package com.netease.meixue.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Note2EditFragment_ViewBinder
        implements ViewBinder<Note2EditFragment> {
  @Override public Unbinder bind(Finder finder,
      Note2EditFragment target, Object source) {
    return new Note2EditFragment_ViewBinding<>(target, finder, source);
  }
}
