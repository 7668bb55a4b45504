/*
 * Fills the holder's hint field from the source in the constructor and clears it in unbind. The
 * target reference shows whether the holder is still bound.
 */
package com.netease.meixue.epoxy;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class AnswerSlideHintHolder_ViewBinding<T extends AnswerSlideHintHolder> implements Unbinder {
  protected T target;

  public AnswerSlideHintHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup: if the id is missing or the view is not a TextView, the finder throws,
    // naming the field in its message.
    target.mHintText = finder.findRequiredViewAsType(source, R.id.answer_slide_hint_text, "field 'mHintText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHintText = null;

    this.target = null;
  }
}
