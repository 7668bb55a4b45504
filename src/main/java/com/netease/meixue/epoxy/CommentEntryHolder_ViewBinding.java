/*
 * Finds the avatar and hint views in the source and assigns them to the holder. unbind nulls both
 * fields and releases the holder.
 */
package com.netease.meixue.epoxy;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class CommentEntryHolder_ViewBinding<T extends CommentEntryHolder> implements Unbinder {
  protected T target;

  public CommentEntryHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type, so the layout must
    // contain both views.
    target.avatar = finder.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", BeautyImageView.class);
    target.commentHint = finder.findRequiredViewAsType(source, R.id.comment_hint, "field 'commentHint'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatar = null;
    target.commentHint = null;

    this.target = null;
  }
}
