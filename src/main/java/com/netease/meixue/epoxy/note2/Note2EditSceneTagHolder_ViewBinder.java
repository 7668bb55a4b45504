/*
 * Butter Knife entry point that returns a new Note2EditSceneTagHolder_ViewBinding, whose
 * constructor does the view lookup for the holder.
 */
package com.netease.meixue.epoxy.note2;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Note2EditSceneTagHolder_ViewBinder implements ViewBinder<Note2EditSceneTagHolder> {
  @Override public Unbinder bind(Finder finder, Note2EditSceneTagHolder target, Object source) {
    return new Note2EditSceneTagHolder_ViewBinding<>(target, finder, source);
  }
}
