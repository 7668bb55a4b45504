/*
 * Points the seven view fields of a SearchVideoHolder at views inside source by id, and releases
 * them on unbind. The constructor must run before unbind, and unbind may run only once. Once
 * unbind has run, any use of the holder's view fields meets null.
 */
package com.netease.meixue.search.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class SearchVideoHolder_ViewBinding<T extends SearchVideoHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required and throws if its id is absent. Every view except the vip view is also
   * checked for type, so mAuthorVipView may be any View.
   */
  public SearchVideoHolder_ViewBinding(T target, Finder finder, Object source) {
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
    // The first unbind clears target, so a repeat call fails here rather than nulling the fields
    // twice.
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
