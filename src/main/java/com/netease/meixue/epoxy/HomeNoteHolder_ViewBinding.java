/*
 * Connects each of the twenty view fields of a HomeNoteHolder to its view inside the source view
 * when constructed. On unbind it sets every one of those fields back to null before forgetting the
 * target. Lookups run in field order, so the first missing or mistyped view throws and the fields
 * after it are never assigned.
 */
package com.netease.meixue.epoxy;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class HomeNoteHolder_ViewBinding<T extends HomeNoteHolder> implements Unbinder {
  protected T target;

  public HomeNoteHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Typed lookups cast the found view to the given class and throw if it does not match, quoting
    // the field name in the error.
    target.mAvatar = finder.findRequiredViewAsType(source, R.id.vh_home_note_avatar, "field 'mAvatar'", BeautyImageView.class);
    // mVipIcon, mPraiseResponder and mFeedbackAction are plain View fields, so they use the
    // untyped lookup, which requires only that the id exists.
    target.mVipIcon = finder.findRequiredView(source, R.id.vh_home_note_vip, "field 'mVipIcon'");
    target.mUsernameText = finder.findRequiredViewAsType(source, R.id.vh_home_note_username, "field 'mUsernameText'", TextView.class);
    // The container fields are typed ViewGroup, so the layout may put any ViewGroup subclass under
    // these ids. HomeNoteHolder.bindView later resizes the left and right containers.
    target.mImagesContainer = finder.findRequiredViewAsType(source, R.id.vh_home_note_images_container, "field 'mImagesContainer'", ViewGroup.class);
    target.mImageContainerL = finder.findRequiredViewAsType(source, R.id.vh_home_note_image_container_l, "field 'mImageContainerL'", ViewGroup.class);
    target.mImageViewL = finder.findRequiredViewAsType(source, R.id.vh_home_note_image_l, "field 'mImageViewL'", BeautyImageView.class);
    target.mImageContainerR = finder.findRequiredViewAsType(source, R.id.vh_home_note_image_container_r, "field 'mImageContainerR'", ViewGroup.class);
    target.mImageProductRContainer = finder.findRequiredViewAsType(source, R.id.vh_home_note_image_product_r_container, "field 'mImageProductRContainer'", ViewGroup.class);
    target.mImageViewProductR = finder.findRequiredViewAsType(source, R.id.vh_home_note_image_product_r, "field 'mImageViewProductR'", BeautyImageView.class);
    target.mImageViewR = finder.findRequiredViewAsType(source, R.id.vh_home_note_image_r, "field 'mImageViewR'", BeautyImageView.class);
    target.mMultiImagesLabel = finder.findRequiredViewAsType(source, R.id.vh_home_note_image_multi_images, "field 'mMultiImagesLabel'", TextView.class);
    target.mEssenceLabel = finder.findRequiredViewAsType(source, R.id.vh_home_note_essence_label, "field 'mEssenceLabel'", ImageView.class);
    target.mProductNameText = finder.findRequiredViewAsType(source, R.id.vh_home_note_product_name, "field 'mProductNameText'", TextView.class);
    target.mContentText = finder.findRequiredViewAsType(source, R.id.vh_home_note_content, "field 'mContentText'", TextView.class);
    target.mCommentCountText = finder.findRequiredViewAsType(source, R.id.vh_home_note_comment_count, "field 'mCommentCountText'", TextView.class);
    target.mPraiseIcon = finder.findRequiredViewAsType(source, R.id.vh_home_note_praise_icon, "field 'mPraiseIcon'", ImageView.class);
    target.mPraiseCountText = finder.findRequiredViewAsType(source, R.id.vh_home_note_praise_count_text, "field 'mPraiseCountText'", TextView.class);
    target.mPraiseResponder = finder.findRequiredView(source, R.id.vh_home_note_praise_responder, "field 'mPraiseResponder'");
    target.mFeedbackAction = finder.findRequiredView(source, R.id.vh_home_note_feedback, "field 'mFeedbackAction'");
    target.mUserSourceImage = finder.findRequiredViewAsType(source, R.id.vh_home_note_user_source, "field 'mUserSourceImage'", BeautyImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // this.target doubles as the bound flag; once cleared, another unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAvatar = null;
    target.mVipIcon = null;
    target.mUsernameText = null;
    target.mImagesContainer = null;
    target.mImageContainerL = null;
    target.mImageViewL = null;
    target.mImageContainerR = null;
    target.mImageProductRContainer = null;
    target.mImageViewProductR = null;
    target.mImageViewR = null;
    target.mMultiImagesLabel = null;
    target.mEssenceLabel = null;
    target.mProductNameText = null;
    target.mContentText = null;
    target.mCommentCountText = null;
    target.mPraiseIcon = null;
    target.mPraiseCountText = null;
    target.mPraiseResponder = null;
    target.mFeedbackAction = null;
    target.mUserSourceImage = null;

    // Cleared last, after every field, so the guard above trips only on a repeat call.
    this.target = null;
  }
}
