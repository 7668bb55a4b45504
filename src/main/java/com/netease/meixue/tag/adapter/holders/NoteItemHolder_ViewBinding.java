/*
 * The constructor fills NoteItemHolder's eleven view fields by looking up each id in source, and
 * unbind() sets them all back to null. findRequiredViewAsType fetches a view by id and checks its
 * type. The string names the field for ButterKnife's error when a view is missing or has the wrong
 * type. unbind() works once: it clears target, so a second call throws IllegalStateException.
 */
package com.netease.meixue.tag.adapter.holders;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.SquareBeautyImageView;

public class NoteItemHolder_ViewBinding<T extends NoteItemHolder> implements Unbinder {
  protected T target;

  public NoteItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.productName = finder.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.mIvCover = finder.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", SquareBeautyImageView.class);
    target.mTvText = finder.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    target.mIvAvator = finder.findRequiredViewAsType(source, R.id.biv_avator, "field 'mIvAvator'", BeautyImageView.class);
    target.mTvAuthorName = finder.findRequiredViewAsType(source, R.id.tv_author_name, "field 'mTvAuthorName'", TextView.class);
    target.mLlUser = finder.findRequiredViewAsType(source, R.id.ll_user, "field 'mLlUser'", LinearLayout.class);
    target.vipMask = finder.findRequiredViewAsType(source, R.id.avatar_vip_mask, "field 'vipMask'", ImageView.class);
    target.mPraisedIcon = finder.findRequiredViewAsType(source, R.id.iv_praise, "field 'mPraisedIcon'", ImageView.class);
    target.mPraisedCount = finder.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'mPraisedCount'", TextView.class);
    target.mIvEssence = finder.findRequiredViewAsType(source, R.id.iv_essence, "field 'mIvEssence'", ImageView.class);
    target.sourceIcon = finder.findRequiredViewAsType(source, R.id.source, "field 'sourceIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a null here means the bindings were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productName = null;
    target.mIvCover = null;
    target.mTvText = null;
    target.mIvAvator = null;
    target.mTvAuthorName = null;
    target.mLlUser = null;
    target.vipMask = null;
    target.mPraisedIcon = null;
    target.mPraisedCount = null;
    target.mIvEssence = null;
    target.sourceIcon = null;

    // Dropping the holder reference marks this binding as used up and lets the holder be collected
    // independently.
    this.target = null;
  }
}
