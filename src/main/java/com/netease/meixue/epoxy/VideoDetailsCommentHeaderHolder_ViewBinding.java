/*
 * Butter Knife binding that looks up the header text view by id when constructed. The lookup fails
 * if the view is absent or of another type. unbind clears the field.
 */
package com.netease.meixue.epoxy;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class VideoDetailsCommentHeaderHolder_ViewBinding<T extends VideoDetailsCommentHeaderHolder> implements Unbinder {
  protected T target;

  public VideoDetailsCommentHeaderHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mCommentText = finder.findRequiredViewAsType(source, R.id.vh_video_details_comment_header_text, "field 'mCommentText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCommentText = null;

    this.target = null;
  }
}
