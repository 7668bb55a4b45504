/*
 * Looks up the seven @BindView views of ReceivedCommentHolder in source by id and stores them on
 * the holder, casting where a type is given. The two image containers stay plain Views. If an id
 * is missing, the Finder fails with the quoted field name. unbind() nulls those fields and then
 * its own target, so calling it twice throws.
 */
package com.netease.meixue.adapter.holder.mymessages;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class ReceivedCommentHolder_ViewBinding<T extends ReceivedCommentHolder> implements Unbinder {
  protected T target;

  public ReceivedCommentHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTime = finder.findRequiredViewAsType(source, R.id.tv_receive_comment_time, "field 'mTime'", TextView.class);
    target.mMessage = finder.findRequiredViewAsType(source, R.id.tv_receive_comment_message, "field 'mMessage'", TextView.class);
    target.mIvAvatar = finder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", BeautyImageView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvReceiveCommentContent = finder.findRequiredViewAsType(source, R.id.tv_receive_comment_content, "field 'mTvReceiveCommentContent'", TextView.class);
    target.commentImagesView = finder.findRequiredView(source, R.id.view_image_comment, "field 'commentImagesView'");
    target.replyImagesView = finder.findRequiredView(source, R.id.view_image_reply, "field 'replyImagesView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTime = null;
    target.mMessage = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvReceiveCommentContent = null;
    target.commentImagesView = null;
    target.replyImagesView = null;

    this.target = null;
  }
}
