/*
 * Looks up a ContentViewContainer's cover group, two cover images, duration text and title text
 * within one source, assigns them to its fields, and keeps the container as target until unbind.
 * Unbind nulls every field it set and then the target, so it can run only once per binding.
 */
package com.netease.meixue.epoxy;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class RecoVideoTwoHolder$ContentViewContainer_ViewBinding<T extends RecoVideoTwoHolder.ContentViewContainer>
    implements Unbinder {
  protected T target;

  public RecoVideoTwoHolder$ContentViewContainer_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing from the source or the
    // view has another class. mCoverContainer must resolve because RecoVideoTwoHolder resizes it
    // right after binding.
    target.mCoverContainer = finder.findRequiredViewAsType(source, R.id.vh_reco_two_video_s_cover_container, "field 'mCoverContainer'", ViewGroup.class);
    target.mCoverHorizontal = finder.findRequiredViewAsType(source, R.id.vh_reco_two_video_s_cover_horizontal, "field 'mCoverHorizontal'", BeautyImageView.class);
    target.mCoverVertical = finder.findRequiredViewAsType(source, R.id.vh_reco_two_video_s_cover_vertical, "field 'mCoverVertical'", BeautyImageView.class);
    target.mDurationText = finder.findRequiredViewAsType(source, R.id.vh_reco_two_video_s_duration, "field 'mDurationText'", TextView.class);
    target.mContentText = finder.findRequiredViewAsType(source, R.id.vh_reco_two_video_s_title, "field 'mContentText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mCoverContainer = null;
    target.mCoverHorizontal = null;
    target.mCoverVertical = null;
    target.mDurationText = null;
    target.mContentText = null;

    this.target = null;
  }
}
