/*
 * Assigns the seven NotificationHolder view fields on construction and nulls them on unbind, with
 * target kept as the marker of a live binding.
 */
package com.netease.meixue.adapter.holder.notification;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class NotificationHolder_ViewBinding<T extends NotificationHolder> implements Unbinder {
  protected T target;

  public NotificationHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view is not of the stated class, naming the
    // field in the message.
    target.mBivAvator = finder.findRequiredViewAsType(source, R.id.biv_avator, "field 'mBivAvator'", BeautyImageView.class);
    target.mTvAuthorName = finder.findRequiredViewAsType(source, R.id.tv_author_name, "field 'mTvAuthorName'", TextView.class);
    target.mTvActionName = finder.findRequiredViewAsType(source, R.id.tv_action_name, "field 'mTvActionName'", TextView.class);
    target.mTvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_feed_title, "field 'mTvContent'", TextView.class);
    // Looked up without a class check because the field is a plain View; NotificationHolder hands
    // this view to its Image3Holder.
    target.commentImagesView = finder.findRequiredView(source, R.id.image_container, "field 'commentImagesView'");
    target.llContent = finder.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the end of the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBivAvator = null;
    target.mTvAuthorName = null;
    target.mTvActionName = null;
    target.mTvTime = null;
    target.mTvContent = null;
    target.commentImagesView = null;
    target.llContent = null;

    this.target = null;
  }
}
