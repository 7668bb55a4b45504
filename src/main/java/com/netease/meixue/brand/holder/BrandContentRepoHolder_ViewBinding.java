/*
 * Attaches BrandContentRepoHolder's card views to its fields after inflation and detaches them
 * again. Construction performs every lookup at once. unbind is a one-shot teardown keyed on the
 * target field.
 */
package com.netease.meixue.brand.holder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class BrandContentRepoHolder_ViewBinding<T extends BrandContentRepoHolder> implements Unbinder {
  /**
   * Holder whose fields were filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Looks up every view field under its layout id. mImage and mTitle use findRequiredViewAsType,
   * the nullable fields use findOptionalViewAsType or findOptionalView. unbind nulls exactly this
   * set of fields.
   */
  public BrandContentRepoHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup throws when the id is missing, so any layout used with this holder must
    // contain the cover image and the title.
    target.mImage = finder.findRequiredViewAsType(source, R.id.vh_repo_image, "field 'mImage'", BeautyImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.vh_repo_title, "field 'mTitle'", TextView.class);
    // An optional lookup returns null when the id is missing, which is why these fields are marked
    // @Nullable in the holder.
    target.mTags = finder.findOptionalViewAsType(source, R.id.vh_repo_tags, "field 'mTags'", TextView.class);
    target.mAuthorAvatar = finder.findOptionalViewAsType(source, R.id.vh_repo_author_avatar, "field 'mAuthorAvatar'", BeautyImageView.class);
    target.mAuthorName = finder.findOptionalViewAsType(source, R.id.vh_repo_author_name, "field 'mAuthorName'", TextView.class);
    target.mViewCount = finder.findOptionalViewAsType(source, R.id.vh_repo_view_count, "field 'mViewCount'", TextView.class);
    target.mViewCountContainer = finder.findOptionalView(source, R.id.vh_repo_view_count_container);
    target.mImageLabel = finder.findOptionalViewAsType(source, R.id.vh_repo_image_label, "field 'mImageLabel'", ImageView.class);
    target.mProductCount = finder.findOptionalViewAsType(source, R.id.vh_repo_product_count, "field 'mProductCount'", TextView.class);
    target.mPraiseCount = finder.findOptionalViewAsType(source, R.id.vh_repo_praise_count, "field 'mPraiseCount'", TextView.class);
    target.mPraiseCountContainer = finder.findOptionalView(source, R.id.vh_repo_praise_count_container);
    target.mPrivateTextTag = finder.findOptionalView(source, R.id.vh_repo_private_text_tag);
    target.mVipTag = finder.findOptionalView(source, R.id.vh_repo_author_avatar_vip);
    target.essenceIcon = finder.findOptionalViewAsType(source, R.id.iv_essence, "field 'essenceIcon'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // The null check makes a second unbind fail with an exception instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImage = null;
    target.mTitle = null;
    target.mTags = null;
    target.mAuthorAvatar = null;
    target.mAuthorName = null;
    target.mViewCount = null;
    target.mViewCountContainer = null;
    target.mImageLabel = null;
    target.mProductCount = null;
    target.mPraiseCount = null;
    target.mPraiseCountContainer = null;
    target.mPrivateTextTag = null;
    target.mVipTag = null;
    target.essenceIcon = null;

    this.target = null;
  }
}
