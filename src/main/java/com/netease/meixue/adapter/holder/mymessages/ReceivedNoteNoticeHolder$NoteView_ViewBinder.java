/*
 * Binds a ReceivedNoteNoticeHolder.NoteView by constructing its ViewBinding, which fills its four
 * view fields from source and is returned as the Unbinder.
 */
package com.netease.meixue.adapter.holder.mymessages;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReceivedNoteNoticeHolder$NoteView_ViewBinder implements ViewBinder<ReceivedNoteNoticeHolder.NoteView> {
  @Override
  public Unbinder bind(Finder finder, ReceivedNoteNoticeHolder.NoteView target,
      Object source) {
    return new ReceivedNoteNoticeHolder$NoteView_ViewBinding<>(target, finder, source);
  }
}
