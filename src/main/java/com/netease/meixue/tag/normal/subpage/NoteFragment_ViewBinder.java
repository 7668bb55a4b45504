/*
 * Gives ButterKnife a factory that wires NoteFragment's views by creating a
 * NoteFragment_ViewBinding for each target and source.
 */
package com.netease.meixue.tag.normal.subpage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoteFragment_ViewBinder implements ViewBinder<NoteFragment> {
  @Override public Unbinder bind(Finder finder, NoteFragment target, Object source) {
    return new NoteFragment_ViewBinding<>(target, finder, source);
  }
}
