/*
 * Finds the cover, note title, note content and user name views in source by id and stores them in
 * the NoteView. unbind nulls all four and drops the target.
 */
package com.netease.meixue.adapter.holder.mymessages;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class ReceivedNoteNoticeHolder$NoteView_ViewBinding<T extends ReceivedNoteNoticeHolder.NoteView>
    implements Unbinder {
  protected T target;

  public ReceivedNoteNoticeHolder$NoteView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the inflated note layout lacks the id or holds a view of another class.
    target.mBivCover = finder.findRequiredViewAsType(source, R.id.biv_cover, "field 'mBivCover'", BeautyImageView.class);
    target.mTvNoteTitle = finder.findRequiredViewAsType(source, R.id.tv_note_title, "field 'mTvNoteTitle'", TextView.class);
    target.mTvNoteContent = finder.findRequiredViewAsType(source, R.id.tv_note_content, "field 'mTvNoteContent'", TextView.class);
    target.mTvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBivCover = null;
    target.mTvNoteTitle = null;
    target.mTvNoteContent = null;
    target.mTvUserName = null;

    this.target = null;
  }
}
