/*
 * Fills a DetailsRepoRecommendHolder.ViewContainer with the four required views of one
 * recommendation cell, found by id under the given source; for that holder, the source is one half
 * of the row. unbind nulls the four fields and then the target, and once the target is cleared a
 * further unbind throws IllegalStateException.
 */
package com.netease.meixue.epoxy;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class DetailsRepoRecommendHolder$ViewContainer_ViewBinding<T extends DetailsRepoRecommendHolder.ViewContainer> implements Unbinder {
  protected T target;

  public DetailsRepoRecommendHolder$ViewContainer_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mImageContainer = finder.findRequiredViewAsType(source, R.id.vh_details_repo_rec_image_container, "field 'mImageContainer'", ViewGroup.class);
    target.mImage = finder.findRequiredViewAsType(source, R.id.vh_details_repo_rec_image, "field 'mImage'", BeautyImageView.class);
    target.mReason = finder.findRequiredViewAsType(source, R.id.vh_details_repo_rec_reason, "field 'mReason'", TextView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.vh_details_repo_rec_title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageContainer = null;
    target.mImage = null;
    target.mReason = null;
    target.mTitle = null;

    this.target = null;
  }
}
