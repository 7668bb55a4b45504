/*
 * Fills the view fields of a FollowNoteHolder.NoteView from a source view in the constructor and
 * nulls them all in unbind. The binding holds the target only until unbind, which may run once per
 * binding.
 */
package com.netease.meixue.adapter.holder.myfollow;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class FollowNoteHolder$NoteView_ViewBinding<T extends FollowNoteHolder.NoteView> implements Unbinder {

    protected T target;

    public FollowNoteHolder$NoteView_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Optional lookups leave the field null when the layout has no such id, so a note layout
        // may omit the images, title, stars or short text. The author view is required, and the
        // finder throws without it.
        target.mImageContainer = finder.findOptionalViewAsType(source, R.id.image_container, "field 'mImageContainer'", ViewGroup.class);
        target.mTvNoteTitle = finder.findOptionalViewAsType(source, R.id.tv_note_title, "field 'mTvNoteTitle'", TextView.class);
        target.mStarContainer = finder.findOptionalViewAsType(source, R.id.ll_star_container, "field 'mStarContainer'", ViewGroup.class);
        target.mTvNoteContentShort = finder.findOptionalViewAsType(source, R.id.tv_note_content_short, "field 'mTvNoteContentShort'", TextView.class);
        target.mAuthor = finder.findRequiredViewAsType(source, R.id.tv_note_author, "field 'mAuthor'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of the first unbind, so a second call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mImageContainer = null;
        target.mTvNoteTitle = null;
        target.mStarContainer = null;
        target.mTvNoteContentShort = null;
        target.mAuthor = null;

        this.target = null;
    }
}
