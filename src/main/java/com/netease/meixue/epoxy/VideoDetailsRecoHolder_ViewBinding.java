/*
 * Assigns the row's left and right column groups, mLVg and mRVg, from the item view as required
 * ViewGroups, and nulls both on unbind; a repeated unbind throws. The holder binds the views
 * inside each column separately, through ViewContainer.
 */
package com.netease.meixue.epoxy;

import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class VideoDetailsRecoHolder_ViewBinding<T extends VideoDetailsRecoHolder> implements Unbinder {
  protected T target;

  public VideoDetailsRecoHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mLVg = finder.findRequiredViewAsType(source, R.id.vh_video_details_reco_l, "field 'mLVg'", ViewGroup.class);
    target.mRVg = finder.findRequiredViewAsType(source, R.id.vh_video_details_reco_r, "field 'mRVg'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLVg = null;
    target.mRVg = null;

    this.target = null;
  }
}
