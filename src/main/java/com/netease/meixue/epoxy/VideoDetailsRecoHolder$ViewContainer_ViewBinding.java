/*
 * Fills one ViewContainer's cover, long cover, title and image-container fields from a column
 * group of the recommendation row, and clears them on unbind. VideoDetailsRecoHolder runs it once
 * per column, with mLVg or mRVg as source.
 */
package com.netease.meixue.epoxy;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class VideoDetailsRecoHolder$ViewContainer_ViewBinding<T extends VideoDetailsRecoHolder.ViewContainer> implements Unbinder {
  protected T target;

  /**
   * All four views must exist under source, since each lookup is required and type-checked, so
   * both columns must carry the same ids.
   */
  public VideoDetailsRecoHolder$ViewContainer_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mCoverView = finder.findRequiredViewAsType(source, R.id.vh_details_single_reco_image_horizontal, "field 'mCoverView'", BeautyImageView.class);
    target.mCoverViewLong = finder.findRequiredViewAsType(source, R.id.vh_details_single_reco_image_vertical, "field 'mCoverViewLong'", BeautyImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.vh_details_single_reco_title, "field 'mTitle'", TextView.class);
    target.mImageContainer = finder.findRequiredViewAsType(source, R.id.vh_details_single_reco_image_container, "field 'mImageContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCoverView = null;
    target.mCoverViewLong = null;
    target.mTitle = null;
    target.mImageContainer = null;

    this.target = null;
  }
}
