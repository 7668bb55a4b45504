/*
 * Fills the eight view fields of a NoteAdapter.NoteItemHolder from the row view source, looking
 * each up by its id and casting it to its widget type. Unbind nulls all eight fields again and
 * drops the holder, so each instance can be unbound only once.
 */
package com.netease.meixue.tag.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.SquareBeautyImageView;

public class NoteAdapter$NoteItemHolder_ViewBinding<T extends NoteAdapter.NoteItemHolder> implements Unbinder {
  protected T target;

  public NoteAdapter$NoteItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another class, throws with the quoted
    // field name in the message. The row layout must therefore hold all eight ids with matching
    // widget types.
    target.productName = finder.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.mIvCover = finder.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", SquareBeautyImageView.class);
    target.mTvText = finder.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    target.mIvAvator = finder.findRequiredViewAsType(source, R.id.biv_avator, "field 'mIvAvator'", BeautyImageView.class);
    target.mTvAuthorName = finder.findRequiredViewAsType(source, R.id.tv_author_name, "field 'mTvAuthorName'", TextView.class);
    target.mIvLike = finder.findRequiredViewAsType(source, R.id.iv_like, "field 'mIvLike'", ImageView.class);
    target.mTvLikeCount = finder.findRequiredViewAsType(source, R.id.tv_like_count, "field 'mTvLikeCount'", TextView.class);
    target.mLlUser = finder.findRequiredViewAsType(source, R.id.ll_user, "field 'mLlUser'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productName = null;
    target.mIvCover = null;
    target.mTvText = null;
    target.mIvAvator = null;
    target.mTvAuthorName = null;
    target.mIvLike = null;
    target.mTvLikeCount = null;
    target.mLlUser = null;

    this.target = null;
  }
}
