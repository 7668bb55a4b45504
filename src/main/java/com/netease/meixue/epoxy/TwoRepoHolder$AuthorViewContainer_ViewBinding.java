/*
 * Finds the author-row views of one repo column and stores them on a
 * TwoRepoHolder.AuthorViewContainer. The constructor does every lookup, and a single unbind nulls
 * all four fields.
 */
package com.netease.meixue.epoxy;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class TwoRepoHolder$AuthorViewContainer_ViewBinding<T extends TwoRepoHolder.AuthorViewContainer> implements Unbinder {
  protected T target;

  public TwoRepoHolder$AuthorViewContainer_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // All four lookups are optional, so any id that the source lacks leaves its field null instead
    // of throwing.
    target.mAvatar = finder.findOptionalViewAsType(source, R.id.vh_two_repo_avatar, "field 'mAvatar'", BeautyImageView.class);
    target.mVip = finder.findOptionalView(source, R.id.vh_two_repo_vip);
    target.mAuthorName = finder.findOptionalViewAsType(source, R.id.vh_two_repo_author_name, "field 'mAuthorName'", TextView.class);
    target.mReadCount = finder.findOptionalViewAsType(source, R.id.vh_two_repo_read_count, "field 'mReadCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already unbound, so the repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAvatar = null;
    target.mVip = null;
    target.mAuthorName = null;
    target.mReadCount = null;

    this.target = null;
  }
}
