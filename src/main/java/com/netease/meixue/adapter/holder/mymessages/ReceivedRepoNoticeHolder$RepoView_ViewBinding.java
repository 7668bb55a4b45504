/*
 * Fills and later clears the three view fields of a ReceivedRepoNoticeHolder.RepoView. The
 * constructor finds each view by id in the source and stores it on the target. unbind nulls those
 * fields and then drops the target, so each binding can be cleared only once.
 */
package com.netease.meixue.adapter.holder.mymessages;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class ReceivedRepoNoticeHolder$RepoView_ViewBinding<T extends ReceivedRepoNoticeHolder.RepoView> implements Unbinder {
  protected T target;

  public ReceivedRepoNoticeHolder$RepoView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name is used only in ButterKnife's error when the view is missing or has
    // the wrong type.
    target.mBivCover = finder.findRequiredViewAsType(source, R.id.biv_cover, "field 'mBivCover'", BeautyImageView.class);
    target.mTvRepoTitle = finder.findRequiredViewAsType(source, R.id.tv_repo_title, "field 'mTvRepoTitle'", TextView.class);
    target.mTvUserContent = finder.findRequiredViewAsType(source, R.id.tv_user_content, "field 'mTvUserContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBivCover = null;
    target.mTvRepoTitle = null;
    target.mTvUserContent = null;

    this.target = null;
  }
}
