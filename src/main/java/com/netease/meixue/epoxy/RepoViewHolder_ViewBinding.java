/*
 * Assigns RepoViewHolder's view fields by id from the given source and clears them again on
 * unbind. Image and title are looked up as required views, while every other view is optional and
 * left null when the layout lacks it. unbind may run only once, because it drops its target and a
 * second call throws.
 */
package com.netease.meixue.epoxy;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class RepoViewHolder_ViewBinding<T extends RepoViewHolder> implements Unbinder {
  protected T target;

  public RepoViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup fails at bind time if the view is missing or is not of the given type; the
    // quoted field name is used in that failure message.
    target.mImage = finder.findRequiredViewAsType(source, R.id.vh_repo_image, "field 'mImage'", BeautyImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.vh_repo_title, "field 'mTitle'", TextView.class);
    // An optional lookup yields null when the id is absent, which is why the holder checks views
    // such as the avatar, VIP badge and essence badge for null.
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
    target.mDraftTime = finder.findOptionalViewAsType(source, R.id.draft_time, "field 'mDraftTime'", TextView.class);
    target.mVipTag = finder.findOptionalView(source, R.id.vh_repo_author_avatar_vip);
    target.mIvEssence = finder.findOptionalViewAsType(source, R.id.iv_essence, "field 'mIvEssence'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeated call is rejected.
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
    target.mDraftTime = null;
    target.mVipTag = null;
    target.mIvEssence = null;

    // Dropping the target marks these bindings as cleared.
    this.target = null;
  }
}
