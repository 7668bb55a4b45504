/*
 * Finds the twelve views of a comment row in the source and assigns each one to its field in the
 * holder. The typed lookups check the view class, and the plain lookups accept any View. unbind
 * sets all twelve fields back to null and then drops the holder, so only one unbind is allowed per
 * binding.
 */
package com.netease.meixue.epoxy;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class CommentHolder_ViewBinding<T extends CommentHolder> implements Unbinder {
  protected T target;

  public CommentHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each typed lookup throws if its id is missing or the view does not match the declared class,
    // so the layout must provide every one of these ids.
    target.mAvatar = finder.findRequiredViewAsType(source, R.id.iv_comment_user_avatar, "field 'mAvatar'", BeautyImageView.class);
    target.mVipIcon = finder.findRequiredViewAsType(source, R.id.vip_icon, "field 'mVipIcon'", ImageView.class);
    target.mName = finder.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'mName'", TextView.class);
    target.mTime = finder.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'mTime'", TextView.class);
    target.mMessage = finder.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'mMessage'", TextView.class);
    target.mSourceMessage = finder.findRequiredViewAsType(source, R.id.tv_source_comment_content, "field 'mSourceMessage'", TextView.class);
    target.mPraiseContainer = finder.findRequiredViewAsType(source, R.id.ll_comment_praise, "field 'mPraiseContainer'", ViewGroup.class);
    target.mPraiseIcon = finder.findRequiredViewAsType(source, R.id.iv_comment_praise_icon, "field 'mPraiseIcon'", ImageView.class);
    target.mPraiseCountText = finder.findRequiredViewAsType(source, R.id.tv_comment_praise_count, "field 'mPraiseCountText'", TextView.class);
    // The bottom line and the two image areas are held as plain Views, so these three use
    // findRequiredView, which checks only that the view is present.
    target.mBottomLine = finder.findRequiredView(source, R.id.v_comment_bottom_line, "field 'mBottomLine'");
    target.commentImagesView = finder.findRequiredView(source, R.id.view_image_comment, "field 'commentImagesView'");
    target.replyImagesView = finder.findRequiredView(source, R.id.view_image_reply, "field 'replyImagesView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAvatar = null;
    target.mVipIcon = null;
    target.mName = null;
    target.mTime = null;
    target.mMessage = null;
    target.mSourceMessage = null;
    target.mPraiseContainer = null;
    target.mPraiseIcon = null;
    target.mPraiseCountText = null;
    target.mBottomLine = null;
    target.commentImagesView = null;
    target.replyImagesView = null;

    // Releasing the holder here is what makes any later unbind fail the check above.
    this.target = null;
  }
}
