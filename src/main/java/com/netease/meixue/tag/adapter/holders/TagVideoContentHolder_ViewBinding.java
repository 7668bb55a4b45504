/*
 * The constructor assigns TagVideoContentHolder's seven view fields by id from source, and
 * unbind() nulls them. mAuthorVipView is fetched with findRequiredView as a plain View with no
 * type check; the others are checked with findRequiredViewAsType. A missing view fails with the
 * field name given in the string. unbind() can run only once; a second call throws
 * IllegalStateException because target has been cleared.
 */
package com.netease.meixue.tag.adapter.holders;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class TagVideoContentHolder_ViewBinding<T extends TagVideoContentHolder> implements Unbinder {
  protected T target;

  public TagVideoContentHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mCoverHorizontalView = finder.findRequiredViewAsType(source, R.id.vh_video_item_cover_horizontal, "field 'mCoverHorizontalView'", BeautyImageView.class);
    target.mTitleTextView = finder.findRequiredViewAsType(source, R.id.vh_video_item_title, "field 'mTitleTextView'", TextView.class);
    target.mAuthorAvatarImageView = finder.findRequiredViewAsType(source, R.id.vh_video_item_author_avatar, "field 'mAuthorAvatarImageView'", BeautyImageView.class);
    target.mAuthorVipView = finder.findRequiredView(source, R.id.vh_video_item_author_vip, "field 'mAuthorVipView'");
    target.mAuthorNameTextView = finder.findRequiredViewAsType(source, R.id.vh_video_item_author_name, "field 'mAuthorNameTextView'", TextView.class);
    target.mDurationTextView = finder.findRequiredViewAsType(source, R.id.vh_video_item_duration, "field 'mDurationTextView'", TextView.class);
    target.sourceIcon = finder.findRequiredViewAsType(source, R.id.video_source, "field 'sourceIcon'", BeautyImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCoverHorizontalView = null;
    target.mTitleTextView = null;
    target.mAuthorAvatarImageView = null;
    target.mAuthorVipView = null;
    target.mAuthorNameTextView = null;
    target.mDurationTextView = null;
    target.sourceIcon = null;

    this.target = null;
  }
}
