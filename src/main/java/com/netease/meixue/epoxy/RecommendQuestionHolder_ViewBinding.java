/*
 * Finds the background image, title and answer count views by id in the source and stores them on
 * the holder; unbind clears those three fields and the target. Each required lookup reports the
 * quoted field name when its view is missing or has another type. Unbind throws if it is called
 * after the target was already cleared.
 */
package com.netease.meixue.epoxy;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class RecommendQuestionHolder_ViewBinding<T extends RecommendQuestionHolder> implements Unbinder {
  protected T target;

  public RecommendQuestionHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.backgroundImage = finder.findRequiredViewAsType(source, R.id.background_image, "field 'backgroundImage'", BeautyImageView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.answerCount = finder.findRequiredViewAsType(source, R.id.answer_count, "field 'answerCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.backgroundImage = null;
    target.title = null;
    target.answerCount = null;

    this.target = null;
  }
}
