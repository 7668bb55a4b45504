/*
 * Fills a NoteView's cover image, title and content fields from its inflated layout, and nulls
 * them again on unbind. A second unbind throws because target is already null.
 */
package com.netease.meixue.adapter.holder.dynamic;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class DynamicNoteHolder$NoteView_ViewBinding<T extends DynamicNoteHolder.NoteView> implements Unbinder {
  protected T target;

  public DynamicNoteHolder$NoteView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws if its id is missing, so the note layout must contain all three
    // views.
    target.mBivCover = finder.findRequiredViewAsType(source, R.id.biv_cover, "field 'mBivCover'", BeautyImageView.class);
    target.mTvNoteTitle = finder.findRequiredViewAsType(source, R.id.tv_note_title, "field 'mTvNoteTitle'", TextView.class);
    target.mTvNoteContent = finder.findRequiredViewAsType(source, R.id.tv_note_content, "field 'mTvNoteContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBivCover = null;
    target.mTvNoteTitle = null;
    target.mTvNoteContent = null;

    this.target = null;
  }
}
