/*
 * Looks up each view field of a VideoDetailsContentHolder by its resource id in the given source
 * through the Finder, assigns it, and clears them all on unbind. The constructor does every lookup
 * at once, so the holder's fields are set as soon as the binding exists. unbind nulls the holder's
 * fields and then its own target, so a second call throws.
 */
package com.netease.meixue.epoxy;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class VideoDetailsContentHolder_ViewBinding<T extends VideoDetailsContentHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: Butter Knife's Finder fails when the id is missing from source, and
   * the quoted text names the field in that error. The AsType form also checks the view's class,
   * while mAuthorVip is taken as a plain View.
   */
  public VideoDetailsContentHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTitle = finder.findRequiredViewAsType(source, R.id.vh_video_details_title, "field 'mTitle'", TextView.class);
    target.mViewCount = finder.findRequiredViewAsType(source, R.id.vh_video_details_view_count, "field 'mViewCount'", TextView.class);
    target.mDuration = finder.findRequiredViewAsType(source, R.id.vh_video_details_duration, "field 'mDuration'", TextView.class);
    target.mAuthorContainer = finder.findRequiredViewAsType(source, R.id.vh_video_details_author_container, "field 'mAuthorContainer'", ViewGroup.class);
    target.mAuthorAvatar = finder.findRequiredViewAsType(source, R.id.vh_video_details_avatar, "field 'mAuthorAvatar'", BeautyImageView.class);
    target.mAuthorVip = finder.findRequiredView(source, R.id.vh_video_details_vip, "field 'mAuthorVip'");
    target.mAuthorName = finder.findRequiredViewAsType(source, R.id.vh_video_details_author_name, "field 'mAuthorName'", TextView.class);
    target.mAuthorDesc = finder.findRequiredViewAsType(source, R.id.vh_video_details_author_desc, "field 'mAuthorDesc'", TextView.class);
    target.mContentText = finder.findRequiredViewAsType(source, R.id.vh_video_details_content, "field 'mContentText'", TextView.class);
    target.mEditTimeText = finder.findRequiredViewAsType(source, R.id.vh_video_details_edit_time, "field 'mEditTimeText'", TextView.class);
    target.mFollowAuthor = finder.findRequiredViewAsType(source, R.id.vh_video_details_author_follow, "field 'mFollowAuthor'", TextView.class);
    target.bivAuthorSource = finder.findRequiredViewAsType(source, R.id.biv_author_source, "field 'bivAuthorSource'", BeautyImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so this check turns a repeated unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mViewCount = null;
    target.mDuration = null;
    target.mAuthorContainer = null;
    target.mAuthorAvatar = null;
    target.mAuthorVip = null;
    target.mAuthorName = null;
    target.mAuthorDesc = null;
    target.mContentText = null;
    target.mEditTimeText = null;
    target.mFollowAuthor = null;
    target.bivAuthorSource = null;

    this.target = null;
  }
}
