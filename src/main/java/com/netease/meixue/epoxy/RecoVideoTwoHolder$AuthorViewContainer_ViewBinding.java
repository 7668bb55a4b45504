/*
 * Fills the four author-row view fields of an AuthorViewContainer from a source and later clears
 * them. The constructor looks up each view by id only inside the given source, so binding the
 * container to one column's group yields that column's views. Unbind nulls the fields and then the
 * target, so a second call fails.
 */
package com.netease.meixue.epoxy;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class RecoVideoTwoHolder$AuthorViewContainer_ViewBinding<T extends RecoVideoTwoHolder.AuthorViewContainer>
    implements Unbinder {
  protected T target;

  public RecoVideoTwoHolder$AuthorViewContainer_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    target.mAuthorAvatar = finder.findRequiredViewAsType(source, R.id.vh_reco_two_video_author_s_avatar, "field 'mAuthorAvatar'", BeautyImageView.class);
    // mVip is declared as a plain View, so this lookup checks only that the view exists and not
    // its class.
    target.mVip = finder.findRequiredView(source, R.id.vh_reco_two_video_author_s_vip, "field 'mVip'");
    target.mAuthorNameText = finder.findRequiredViewAsType(source, R.id.vh_reco_two_video_author_s_name, "field 'mAuthorNameText'", TextView.class);
    target.mPlayCountText = finder.findRequiredViewAsType(source, R.id.vh_reco_two_video_author_s_play_count, "field 'mPlayCountText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mAuthorAvatar = null;
    target.mVip = null;
    target.mAuthorNameText = null;
    target.mPlayCountText = null;

    this.target = null;
  }
}
