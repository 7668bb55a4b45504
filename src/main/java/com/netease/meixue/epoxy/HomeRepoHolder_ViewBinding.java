/*
 * Looks up the eleven views of a HomeRepoHolder inside the source view and stores them in its
 * fields when constructed. unbind nulls all eleven fields and then the target, and that null
 * target makes any second unbind throw.
 */
package com.netease.meixue.epoxy;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class HomeRepoHolder_ViewBinding<T extends HomeRepoHolder> implements Unbinder {
  protected T target;

  public HomeRepoHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each typed lookup throws if the id is absent or the view is not the given class, naming the
    // field in the error.
    target.mAvatar = finder.findRequiredViewAsType(source, R.id.vh_home_repo_avatar, "field 'mAvatar'", BeautyImageView.class);
    // Here the VIP icon must be an ImageView, whereas the note row's VIP icon accepts any View.
    target.mVipIcon = finder.findRequiredViewAsType(source, R.id.vh_home_repo_vip, "field 'mVipIcon'", ImageView.class);
    target.mUserName = finder.findRequiredViewAsType(source, R.id.vh_home_repo_username, "field 'mUserName'", TextView.class);
    // mFeedBackAction is a plain View, so only the id's presence is checked and no cast is made.
    target.mFeedBackAction = finder.findRequiredView(source, R.id.vh_home_repo_feedback, "field 'mFeedBackAction'");
    // This is the container HomeRepoHolder.bindView resizes. It must be a ViewGroup, or the lookup
    // throws.
    target.mImageContainer = finder.findRequiredViewAsType(source, R.id.vh_home_repo_image_container, "field 'mImageContainer'", ViewGroup.class);
    target.mEssenceLabel = finder.findRequiredViewAsType(source, R.id.vh_home_repo_essence_label, "field 'mEssenceLabel'", ImageView.class);
    target.mImageView = finder.findRequiredViewAsType(source, R.id.vh_home_repo_image, "field 'mImageView'", BeautyImageView.class);
    target.mTitleText = finder.findRequiredViewAsType(source, R.id.vh_home_repo_title, "field 'mTitleText'", TextView.class);
    target.mContentText = finder.findRequiredViewAsType(source, R.id.vh_home_repo_content, "field 'mContentText'", TextView.class);
    target.mCommentCountText = finder.findRequiredViewAsType(source, R.id.vh_home_repo_comment_count_text, "field 'mCommentCountText'", TextView.class);
    target.mReadCountText = finder.findRequiredViewAsType(source, R.id.vh_home_repo_read_count_text, "field 'mReadCountText'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against a repeat call, because this.target is set to null only at the end of a
    // completed unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAvatar = null;
    target.mVipIcon = null;
    target.mUserName = null;
    target.mFeedBackAction = null;
    target.mImageContainer = null;
    target.mEssenceLabel = null;
    target.mImageView = null;
    target.mTitleText = null;
    target.mContentText = null;
    target.mCommentCountText = null;
    target.mReadCountText = null;

    // Cleared after every field, so the guard above fires only when unbind is called again.
    this.target = null;
  }
}
