/*
 * Assigns the fourteen widget fields of a `NoteDetailsRecommendHolder`, seven for the left card
 * and seven for the right, from one root view, and nulls them all in `unbind`. Each side has the
 * same set of ids: card, image container, image, reason, title, content and essence badge. Because
 * the holder's `bindView` reads the layout params of the cards and image containers right after
 * binding, all of these lookups must succeed before that code runs.
 */
package com.netease.meixue.epoxy;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class NoteDetailsRecommendHolder_ViewBinding<T extends NoteDetailsRecommendHolder> implements Unbinder {
  protected T target;

  public NoteDetailsRecommendHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mL = finder.findRequiredViewAsType(source, R.id.note_rec_l, "field 'mL'", ViewGroup.class);
    // The image containers are looked up as plain `View`s without a type check, since the holder
    // only changes their layout params.
    target.mLImageContainer = finder.findRequiredView(source, R.id.note_rec_l_image_container, "field 'mLImageContainer'");
    target.mLImage = finder.findRequiredViewAsType(source, R.id.note_rec_l_image, "field 'mLImage'", BeautyImageView.class);
    target.mLReason = finder.findRequiredViewAsType(source, R.id.note_rec_l_reason, "field 'mLReason'", TextView.class);
    target.mLTitle = finder.findRequiredViewAsType(source, R.id.note_rec_l_title, "field 'mLTitle'", TextView.class);
    target.mLContent = finder.findRequiredViewAsType(source, R.id.note_rec_l_content, "field 'mLContent'", TextView.class);
    target.mLEssence = finder.findRequiredViewAsType(source, R.id.note_rec_l_essence, "field 'mLEssence'", ImageView.class);
    target.mR = finder.findRequiredViewAsType(source, R.id.note_rec_r, "field 'mR'", ViewGroup.class);
    target.mRImageContainer = finder.findRequiredView(source, R.id.note_rec_r_image_container, "field 'mRImageContainer'");
    target.mRImage = finder.findRequiredViewAsType(source, R.id.note_rec_r_image, "field 'mRImage'", BeautyImageView.class);
    target.mRReason = finder.findRequiredViewAsType(source, R.id.note_rec_r_reason, "field 'mRReason'", TextView.class);
    target.mRTitle = finder.findRequiredViewAsType(source, R.id.note_rec_r_title, "field 'mRTitle'", TextView.class);
    target.mRContent = finder.findRequiredViewAsType(source, R.id.note_rec_r_content, "field 'mRContent'", TextView.class);
    target.mREssence = finder.findRequiredViewAsType(source, R.id.note_rec_r_essence, "field 'mREssence'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind sets `target` to null, any further call throws here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mL = null;
    target.mLImageContainer = null;
    target.mLImage = null;
    target.mLReason = null;
    target.mLTitle = null;
    target.mLContent = null;
    target.mLEssence = null;
    target.mR = null;
    target.mRImageContainer = null;
    target.mRImage = null;
    target.mRReason = null;
    target.mRTitle = null;
    target.mRContent = null;
    target.mREssence = null;

    // Dropping the target reference lets the guard above detect a repeated unbind.
    this.target = null;
  }
}
