/*
 * Looks up a RepoOneHolder's ten views by id in the source and assigns them. On unbind it nulls
 * all ten and then the target, so the holder stops referencing them. Fields declared as plain View
 * use findRequiredView, which checks only that the view exists; the others also check the view's
 * class and report the quoted field name on failure.
 */
package com.netease.meixue.epoxy;

import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class RepoOneHolder_ViewBinding<T extends RepoOneHolder> implements Unbinder {
  protected T target;

  public RepoOneHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mImage = finder.findRequiredViewAsType(source, R.id.vh_repo_one_image, "field 'mImage'", BeautyImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.vh_repo_one_title, "field 'mTitle'", TextView.class);
    target.mAuthorAvatar = finder.findRequiredViewAsType(source, R.id.vh_repo_one_author_avatar, "field 'mAuthorAvatar'", BeautyImageView.class);
    target.mVip = finder.findRequiredView(source, R.id.vh_repo_one_author_vip, "field 'mVip'");
    target.mAuthorName = finder.findRequiredViewAsType(source, R.id.vh_repo_one_author_name, "field 'mAuthorName'", TextView.class);
    target.mReadCount = finder.findRequiredViewAsType(source, R.id.vh_repo_one_read_count, "field 'mReadCount'", TextView.class);
    // The two image containers are only located here; RepoOneHolder sets their sizes after
    // binding.
    target.mImageContainerW = finder.findRequiredView(source, R.id.vh_repo_one_image_container_w, "field 'mImageContainerW'");
    target.mImageContainerH = finder.findRequiredView(source, R.id.vh_repo_one_image_container_h, "field 'mImageContainerH'");
    target.mTopSpace = finder.findRequiredViewAsType(source, R.id.vh_repo_one_top_space, "field 'mTopSpace'", Space.class);
    target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mImage = null;
    target.mTitle = null;
    target.mAuthorAvatar = null;
    target.mVip = null;
    target.mAuthorName = null;
    target.mReadCount = null;
    target.mImageContainerW = null;
    target.mImageContainerH = null;
    target.mTopSpace = null;
    target.divider = null;

    this.target = null;
  }
}
