/*
 * Finds the text and arrow views of a VideoColumnTagTextHolder by id when built, and nulls both on
 * unbind.
 */
package com.netease.meixue.epoxy;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class VideoColumnTagTextHolder_ViewBinding<T extends VideoColumnTagTextHolder> implements Unbinder {
  protected T target;

  public VideoColumnTagTextHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.textView = finder.findRequiredViewAsType(source, R.id.vh_video_column_tag_text_text, "field 'textView'", TextView.class);
    // The arrow is found as a TextView, so the layout must use a TextView or a subclass for that
    // id.
    target.arrowView = finder.findRequiredViewAsType(source, R.id.vh_video_column_tag_text_arrow, "field 'arrowView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.textView = null;
    target.arrowView = null;

    this.target = null;
  }
}
