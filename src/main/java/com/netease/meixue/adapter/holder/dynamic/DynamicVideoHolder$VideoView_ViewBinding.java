/*
 * Finds each view that VideoView's fields need in the source, by resource ID, and casts it when
 * the field's type requires that. It keeps the target so that unbind can null those same fields
 * later. Each instance binds once when built and allows one unbind; a second unbind fails.
 */
package com.netease.meixue.adapter.holder.dynamic;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class DynamicVideoHolder$VideoView_ViewBinding<T extends DynamicVideoHolder.VideoView> implements Unbinder {
  /**
   * Holds the bound object until unbind, where it becomes null; the guard in unbind checks for
   * that.
   */
  protected T target;

  /**
   * Every lookup is required. If any of the fourteen IDs is missing from source, the finder fails
   * with the quoted field description, so the layout must contain all of them.
   */
  public DynamicVideoHolder$VideoView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBivVideo = finder.findRequiredViewAsType(source, R.id.biv_video, "field 'mBivVideo'", BeautyImageView.class);
    // This is the only lookup without a cast, because the field is declared as a plain View.
    target.mVerticalVideoContainer = finder.findRequiredView(source, R.id.vertical_video_container, "field 'mVerticalVideoContainer'");
    target.mBivVideoVertical = finder.findRequiredViewAsType(source, R.id.biv_video_vertical, "field 'mBivVideoVertical'", BeautyImageView.class);
    target.mTvBrowse = finder.findRequiredViewAsType(source, R.id.tv_browse, "field 'mTvBrowse'", TextView.class);
    target.mTvVideoLength = finder.findRequiredViewAsType(source, R.id.tv_video_length, "field 'mTvVideoLength'", TextView.class);
    target.mTvVideoTitle = finder.findRequiredViewAsType(source, R.id.tv_video_title, "field 'mTvVideoTitle'", TextView.class);
    target.mTvSeparator = finder.findRequiredViewAsType(source, R.id.tv_separator, "field 'mTvSeparator'", TextView.class);
    target.mTvAuthType = finder.findRequiredViewAsType(source, R.id.tv_auth_type, "field 'mTvAuthType'", TextView.class);
    target.mTvSkinType = finder.findRequiredViewAsType(source, R.id.tv_skintype, "field 'mTvSkinType'", TextView.class);
    target.mLlAuthorInfo = finder.findRequiredViewAsType(source, R.id.ll_author_info, "field 'mLlAuthorInfo'", LinearLayout.class);
    target.mTvAuthorName = finder.findRequiredViewAsType(source, R.id.tv_author_name, "field 'mTvAuthorName'", TextView.class);
    target.mRlVideoContainer = finder.findRequiredViewAsType(source, R.id.rl_video_container, "field 'mRlVideoContainer'", FrameLayout.class);
    target.mRlAuthType = finder.findRequiredViewAsType(source, R.id.rl_authType, "field 'mRlAuthType'", RelativeLayout.class);
    target.mIvVip = finder.findRequiredViewAsType(source, R.id.iv_vip, "field 'mIvVip'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the view references even while the VideoView object itself stays
    // reachable.
    target.mBivVideo = null;
    target.mVerticalVideoContainer = null;
    target.mBivVideoVertical = null;
    target.mTvBrowse = null;
    target.mTvVideoLength = null;
    target.mTvVideoTitle = null;
    target.mTvSeparator = null;
    target.mTvAuthType = null;
    target.mTvSkinType = null;
    target.mLlAuthorInfo = null;
    target.mTvAuthorName = null;
    target.mRlVideoContainer = null;
    target.mRlAuthType = null;
    target.mIvVip = null;

    this.target = null;
  }
}
