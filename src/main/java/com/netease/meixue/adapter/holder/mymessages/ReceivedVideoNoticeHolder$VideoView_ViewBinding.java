/*
 * Fills the six views of a VideoView from the inflated video stub: two cover images, the play
 * icon, the cover frame, the title and the author text. Each lookup is required and type-checked.
 * unbind nulls every field and then the target, so a second unbind throws.
 */
package com.netease.meixue.adapter.holder.mymessages;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class ReceivedVideoNoticeHolder$VideoView_ViewBinding<T extends ReceivedVideoNoticeHolder.VideoView>
  implements Unbinder
{
  protected T target;

  public ReceivedVideoNoticeHolder$VideoView_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    // findRequiredViewAsType checks the view against the given class, so an id that points to a
    // different widget type fails at bind time rather than at first use.
    target.mBivCover = finder.findRequiredViewAsType(source, R.id.biv_cover, "field 'mBivCover'", BeautyImageView.class);
    target.mBivHCover = finder.findRequiredViewAsType(source, R.id.biv_hcover, "field 'mBivHCover'", BeautyImageView.class);
    target.mIvPlay = finder.findRequiredViewAsType(source, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    target.mFlCover = finder.findRequiredViewAsType(source, R.id.fl_cover, "field 'mFlCover'", FrameLayout.class);
    target.mTvVideoTitle = finder.findRequiredViewAsType(source, R.id.tv_video_title, "field 'mTvVideoTitle'", TextView.class);
    target.mTvAuthorName = finder.findRequiredViewAsType(source, R.id.tv_author_name, "field 'mTvAuthorName'", TextView.class);
  }

  @Override
  public void unbind()
  {
    // A null target means unbind already ran on this binding.
    T view = this.target;
    if (view == null)
      throw new IllegalStateException("Bindings already cleared.");
    view.mBivCover = null;
    view.mBivHCover = null;
    view.mIvPlay = null;
    view.mFlCover = null;
    view.mTvVideoTitle = null;
    view.mTvAuthorName = null;
    this.target = null;
  }
}
