/*
 * Connects each CollectListVideoHolder view field to its view in the source and disconnects them
 * again. The constructor performs seven required, type-checked lookups, so a layout missing any
 * id, or holding the wrong view class, fails at bind time rather than later in bindVideo. unbind
 * nulls the same seven fields and then drops the target.
 */
package com.netease.meixue.epoxy;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class CollectListVideoHolder_ViewBinding<T extends CollectListVideoHolder> implements Unbinder {
  protected T target;

  public CollectListVideoHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both cover views are looked up as BeautyImageView, because the holder sets their image
    // hierarchy and loads images into them.
    target.mCover = finder.findRequiredViewAsType(source, R.id.vh_collect_list_video_image, "field 'mCover'", BeautyImageView.class);
    target.mCoverLong = finder.findRequiredViewAsType(source, R.id.vh_collect_list_video_image_long, "field 'mCoverLong'", BeautyImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.vh_collect_list_video_title, "field 'mTitle'", TextView.class);
    target.mAuthorAvatar = finder.findRequiredViewAsType(source, R.id.vh_collect_list_video_author_avatar, "field 'mAuthorAvatar'", BeautyImageView.class);
    // The VIP mark is checked as an ImageView here, while the avatar and covers must be
    // BeautyImageView.
    target.mVipIcon = finder.findRequiredViewAsType(source, R.id.vh_collect_list_video_author_vip, "field 'mVipIcon'", ImageView.class);
    target.mAuthorName = finder.findRequiredViewAsType(source, R.id.vh_collect_list_video_author_name, "field 'mAuthorName'", TextView.class);
    target.mDuration = finder.findRequiredViewAsType(source, R.id.vh_collect_list_video_duration, "field 'mDuration'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once target is null the bindings are gone, so calling unbind again throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCover = null;
    target.mCoverLong = null;
    target.mTitle = null;
    target.mAuthorAvatar = null;
    target.mVipIcon = null;
    target.mAuthorName = null;
    target.mDuration = null;

    // Dropping the target also marks this binding as used up for any later unbind call.
    this.target = null;
  }
}
