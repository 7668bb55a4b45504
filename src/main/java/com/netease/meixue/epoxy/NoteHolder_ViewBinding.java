/*
 * Assigns NoteHolder's view fields from the views under source and clears them again on unbind.
 * mImage and mTitle are looked up as required, so a layout without either fails when binding.
 * Every other field is optional and stays null when its id is absent, which is why NoteHolder
 * checks some of them for null.
 */
package com.netease.meixue.epoxy;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class NoteHolder_ViewBinding<T extends NoteHolder> implements Unbinder {
  protected T target;

  public NoteHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mImage = finder.findRequiredViewAsType(source,
        R.id.vh_note_image,
        "field 'mImage'",
        BeautyImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source,
        R.id.vh_note_title,
        "field 'mTitle'",
        TextView.class);
    target.mContent = finder.findOptionalViewAsType(source,
        R.id.vh_note_content,
        "field 'mContent'",
        TextView.class);
    target.mStars = finder.findOptionalViewAsType(source,
        R.id.vh_note_stars,
        "field 'mStars'",
        TextView.class);
    target.mPraiseCount = finder.findOptionalViewAsType(source,
        R.id.vh_note_praise_count,
        "field 'mPraiseCount'",
        TextView.class);
    target.mAuthorAvatar = finder.findOptionalViewAsType(source,
        R.id.vh_note_author_avatar,
        "field 'mAuthorAvatar'",
        BeautyImageView.class);
    target.mAuthorName = finder.findOptionalViewAsType(source,
        R.id.vh_note_author_name,
        "field 'mAuthorName'",
        TextView.class);
    // mVip is only used as a plain View, so it is looked up without a type.
    target.mVip = finder.findOptionalView(source, R.id.vh_note_author_avatar_vip);
    target.mIvEssence = finder.findOptionalViewAsType(source,
        R.id.iv_essence,
        "field 'mIvEssence'",
        ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImage = null;
    target.mTitle = null;
    target.mContent = null;
    target.mStars = null;
    target.mPraiseCount = null;
    target.mAuthorAvatar = null;
    target.mAuthorName = null;
    target.mVip = null;
    target.mIvEssence = null;

    this.target = null;
  }
}
