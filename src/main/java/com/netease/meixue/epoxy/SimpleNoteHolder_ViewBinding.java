/*
 * Assigns SimpleNoteHolder's eight view fields by id from the given source and nulls them on
 * unbind. Every lookup is required, so a layout missing any of these ids, or holding a view of the
 * wrong type, fails at bind time. unbind may run only once.
 */
package com.netease.meixue.epoxy;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class SimpleNoteHolder_ViewBinding<T extends SimpleNoteHolder> implements Unbinder {
  protected T target;

  public SimpleNoteHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Because these lookups are required, the holder uses these views without null checks.
    target.mCoverImage = finder.findRequiredViewAsType(source, R.id.vh_simple_note_cover, "field 'mCoverImage'", BeautyImageView.class);
    target.mTitleText = finder.findRequiredViewAsType(source, R.id.vh_simple_note_title, "field 'mTitleText'", TextView.class);
    target.mContentText = finder.findRequiredViewAsType(source, R.id.vh_simple_note_content, "field 'mContentText'", TextView.class);
    target.mStarsText = finder.findRequiredViewAsType(source, R.id.vh_simple_note_stars, "field 'mStarsText'", TextView.class);
    target.mPraiseClickResponder = finder.findRequiredView(source, R.id.vh_simple_note_praise_click_responder, "field 'mPraiseClickResponder'");
    target.mPraiseIcon = finder.findRequiredViewAsType(source, R.id.vh_simple_note_praise_icon, "field 'mPraiseIcon'", ImageView.class);
    target.mPraiseCountText = finder.findRequiredViewAsType(source, R.id.vh_simple_note_praise_count, "field 'mPraiseCountText'", TextView.class);
    target.mIvEssence = finder.findRequiredViewAsType(source, R.id.iv_essence, "field 'mIvEssence'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already dropped and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCoverImage = null;
    target.mTitleText = null;
    target.mContentText = null;
    target.mStarsText = null;
    target.mPraiseClickResponder = null;
    target.mPraiseIcon = null;
    target.mPraiseCountText = null;
    target.mIvEssence = null;

    this.target = null;
  }
}
