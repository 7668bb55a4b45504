/*
 * Finds the author-row views inside a source view and stores them on a
 * TwoNoteHolder.AuthorViewContainer. The constructor does every lookup at once, and unbind nulls
 * the same seven fields. Each binding may be unbound once: unbind drops its target, so a second
 * call throws.
 */
package com.netease.meixue.epoxy;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class TwoNoteHolder$AuthorViewContainer_ViewBinding<T extends TwoNoteHolder.AuthorViewContainer> implements Unbinder {
  protected T target;

  public TwoNoteHolder$AuthorViewContainer_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup here is optional, so a source that lacks one of these ids leaves that field
    // null instead of failing. Code that reads these fields has to allow for null.
    target.mAuthorAvatar = finder.findOptionalViewAsType(source, R.id.vh_two_note_author_avatar, "field 'mAuthorAvatar'", BeautyImageView.class);
    target.mAuthorVip = finder.findOptionalView(source, R.id.vh_two_note_author_vip);
    target.mAuthorName = finder.findOptionalViewAsType(source, R.id.vh_two_note_author_name, "field 'mAuthorName'", TextView.class);
    target.mPraiseContainer = finder.findOptionalView(source, R.id.vh_two_note_praise_container);
    target.mPraiseView = finder.findOptionalViewAsType(source, R.id.vh_two_note_praise_view, "field 'mPraiseView'", ImageView.class);
    target.mPraiseCount = finder.findOptionalViewAsType(source, R.id.vh_two_note_praise_count, "field 'mPraiseCount'", TextView.class);
    target.mPraiseEcho = finder.findOptionalView(source, R.id.vh_two_note_author_praise_echo);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran on this binding, so a repeat call throws
    // IllegalStateException rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAuthorAvatar = null;
    target.mAuthorVip = null;
    target.mAuthorName = null;
    target.mPraiseContainer = null;
    target.mPraiseView = null;
    target.mPraiseCount = null;
    target.mPraiseEcho = null;

    // Clearing the reference marks this binding as spent and keeps it from holding the container.
    this.target = null;
  }
}
