/*
 * Looks up the six views NoteListHolder uses in the source, stores them in its fields and nulls
 * them on unbind.
 */
package com.netease.meixue.adapter.holder;

import android.widget.TextView;

import butterknife.Unbinder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class NoteListHolder_ViewBinding<T extends NoteListHolder> implements Unbinder {
  protected T target;

  public NoteListHolder_ViewBinding(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if its id is missing; the typed lookups also throw if the view's class
    // does not match.
    target.mCover = finder.findRequiredViewAsType(source, R.id.iv_cover, "field 'mCover'", BeautyImageView.class);
    target.mProductName = finder.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mProductName'", TextView.class);
    target.mStarContainer = finder.findRequiredView(source, R.id.ll_star_container, "field 'mStarContainer'");
    target.mContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mContent'", TextView.class);
    target.mPraiseCount = finder.findRequiredViewAsType(source, R.id.praise_count, "field 'mPraiseCount'", TextView.class);
    target.mCommentCount = finder.findRequiredViewAsType(source, R.id.comment_count, "field 'mCommentCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCover = null;
    target.mProductName = null;
    target.mStarContainer = null;
    target.mContent = null;
    target.mPraiseCount = null;
    target.mCommentCount = null;

    this.target = null;
  }
}
