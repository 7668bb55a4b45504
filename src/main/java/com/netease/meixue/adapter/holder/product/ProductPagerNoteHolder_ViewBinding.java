/*
 * Assigns the ten view fields of a ProductPagerNoteHolder on construction and nulls each one on
 * unbind. The stored target is the only state: it is set in the constructor and read and cleared
 * once in unbind, and once it is null any later unbind throws.
 */
package com.netease.meixue.adapter.holder.product;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class ProductPagerNoteHolder_ViewBinding<T extends ProductPagerNoteHolder> implements Unbinder {
  protected T target;

  public ProductPagerNoteHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Lookups run in field order, and each throws if source lacks the id or the view has a
    // different class, with the field name in the message; fields before a failing id are already
    // set when the exception leaves.
    target.mAvatar = finder.findRequiredViewAsType(source, R.id.note_item_grid_pic_avatar, "field 'mAvatar'", BeautyImageView.class);
    // This is the only lookup without a class check, since mVipIcon is a plain View.
    target.mVipIcon = finder.findRequiredView(source, R.id.note_item_grid_pic_vip, "field 'mVipIcon'");
    target.mAuthorName = finder.findRequiredViewAsType(source, R.id.note_item_grid_pic_author_name, "field 'mAuthorName'", TextView.class);
    target.mAuthorDesc = finder.findRequiredViewAsType(source, R.id.note_item_grid_pic_author_desc, "field 'mAuthorDesc'", TextView.class);
    target.mContent = finder.findRequiredViewAsType(source, R.id.note_item_grid_pic_content, "field 'mContent'", TextView.class);
    target.mImageContainer = finder.findRequiredViewAsType(source, R.id.note_item_grid_pic_image_container, "field 'mImageContainer'", ViewGroup.class);
    target.mPraiseCount = finder.findRequiredViewAsType(source, R.id.note_item_grid_pic_praise_count, "field 'mPraiseCount'", TextView.class);
    target.mPraiseIcon = finder.findRequiredViewAsType(source, R.id.note_item_grid_pic_praise_icon, "field 'mPraiseIcon'", ImageView.class);
    target.mPraiseContainer = finder.findRequiredViewAsType(source, R.id.note_item_grid_pic_praise_container, "field 'mPraiseContainer'", ViewGroup.class);
    target.mCommentCount = finder.findRequiredViewAsType(source, R.id.note_item_grid_pic_comment_count, "field 'mCommentCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is nulled here, so the holder keeps no views after
    // unbind.
    target.mAvatar = null;
    target.mVipIcon = null;
    target.mAuthorName = null;
    target.mAuthorDesc = null;
    target.mContent = null;
    target.mImageContainer = null;
    target.mPraiseCount = null;
    target.mPraiseIcon = null;
    target.mPraiseContainer = null;
    target.mCommentCount = null;

    this.target = null;
  }
}
