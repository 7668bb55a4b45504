/*
 * Assigns the image holder's GifLoadImageView by id and type and clears it on unbind; a second
 * unbind throws.
 */
package com.netease.meixue.epoxy.questions;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.GifLoadImageView;

public class AnswerDetailImageHolder_ViewBinding<T extends AnswerDetailImageHolder> implements Unbinder {
  protected T target;

  public AnswerDetailImageHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mImageView = finder.findRequiredViewAsType(source, R.id.vh_answer_detail_image, "field 'mImageView'", GifLoadImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageView = null;

    this.target = null;
  }
}
