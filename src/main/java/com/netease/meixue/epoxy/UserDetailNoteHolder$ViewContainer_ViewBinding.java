/*
 * Looks up the twelve views of one note card inside a source view and stores them in a
 * ViewContainer's fields, and clears them again on unbind. The constructor does every lookup at
 * once, and each lookup is required, so a layout missing any of these ids fails at construction
 * instead of leaving a null field. unbind nulls every field and drops the target, so each binding
 * can be unbound only once.
 */
package com.netease.meixue.epoxy;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.SquareBeautyImageView;

public class UserDetailNoteHolder$ViewContainer_ViewBinding<T extends UserDetailNoteHolder.ViewContainer> implements Unbinder {
  protected T target;

  public UserDetailNoteHolder$ViewContainer_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup checks both that the view exists and that it has the given class; the quoted
    // field name appears in the error thrown when either check fails.
    target.productName = finder.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.mIvCover = finder.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", SquareBeautyImageView.class);
    target.mTvText = finder.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    target.mPraiseContainer = finder.findRequiredViewAsType(source, R.id.ll_praise_container, "field 'mPraiseContainer'", ViewGroup.class);
    target.mIvAvator = finder.findRequiredViewAsType(source, R.id.biv_avator, "field 'mIvAvator'", BeautyImageView.class);
    target.mTvAuthorName = finder.findRequiredViewAsType(source, R.id.tv_author_name, "field 'mTvAuthorName'", TextView.class);
    target.mLlUser = finder.findRequiredViewAsType(source, R.id.ll_user, "field 'mLlUser'", LinearLayout.class);
    target.vipMask = finder.findRequiredViewAsType(source, R.id.avatar_vip_mask, "field 'vipMask'", ImageView.class);
    target.mPraisedIcon = finder.findRequiredViewAsType(source, R.id.iv_praise, "field 'mPraisedIcon'", ImageView.class);
    target.mPraisedCount = finder.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'mPraisedCount'", TextView.class);
    target.mIvEssence = finder.findRequiredViewAsType(source, R.id.iv_essence, "field 'mIvEssence'", ImageView.class);
    target.ivSource = finder.findRequiredViewAsType(source, R.id.iv_source, "field 'ivSource'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productName = null;
    target.mIvCover = null;
    target.mTvText = null;
    target.mPraiseContainer = null;
    target.mIvAvator = null;
    target.mTvAuthorName = null;
    target.mLlUser = null;
    target.vipMask = null;
    target.mPraisedIcon = null;
    target.mPraisedCount = null;
    target.mIvEssence = null;
    target.ivSource = null;

    // Dropping the target is what makes the guard above trip on any later call.
    this.target = null;
  }
}
