/*
 * Finds the image and text views of one note column inside a source view and stores them on a
 * TwoNoteHolder.ViewContainer. The constructor fills the four fields, and unbind clears them once.
 */
package com.netease.meixue.epoxy;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class TwoNoteHolder$ViewContainer_ViewBinding<T extends TwoNoteHolder.ViewContainer> implements Unbinder {
  protected T target;

  public TwoNoteHolder$ViewContainer_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // These lookups are required. If an id is missing from the source, or its view is not of the
    // requested type, the finder throws instead of leaving a null field. After construction all
    // four fields are therefore set.
    target.mImageContainer = finder.findRequiredViewAsType(source, R.id.vh_two_note_image_container, "field 'mImageContainer'", ViewGroup.class);
    target.mImage = finder.findRequiredViewAsType(source, R.id.vh_two_note_image, "field 'mImage'", BeautyImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.vh_two_note_title, "field 'mTitle'", TextView.class);
    target.mContent = finder.findRequiredViewAsType(source, R.id.vh_two_note_content, "field 'mContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageContainer = null;
    target.mImage = null;
    target.mTitle = null;
    target.mContent = null;

    this.target = null;
  }
}
