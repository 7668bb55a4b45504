/*
 * Fills every view field of a SearchRepoHolder from its row by id and clears them all on unbind.
 * Typed lookups cast to each field's widget class, while the divider and mView2 are fetched as
 * plain Views. unbind runs once; after it target is null and a repeat call throws.
 */
package com.netease.meixue.adapter.holder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class SearchRepoHolder_ViewBinding<T extends SearchRepoHolder> implements Unbinder {
  protected T target;

  public SearchRepoHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup requires the id to exist in source; the quoted string names the field in the
    // error raised when it does not.
    target.mVhRepoImage = finder.findRequiredViewAsType(source, R.id.vh_repo_image, "field 'mVhRepoImage'", BeautyImageView.class);
    target.mVhRepoTitle = finder.findRequiredViewAsType(source, R.id.vh_repo_title, "field 'mVhRepoTitle'", TextView.class);
    target.mVhRepoTags = finder.findRequiredViewAsType(source, R.id.vh_repo_tags, "field 'mVhRepoTags'", TextView.class);
    target.mVhRepoAuthorAvatar = finder.findRequiredViewAsType(source, R.id.vh_repo_author_avatar, "field 'mVhRepoAuthorAvatar'", BeautyImageView.class);
    target.mVhRepoAuthorAvatarVip = finder.findRequiredViewAsType(source, R.id.vh_repo_author_avatar_vip, "field 'mVhRepoAuthorAvatarVip'", ImageView.class);
    target.mVhRepoAuthorName = finder.findRequiredViewAsType(source, R.id.vh_repo_author_name, "field 'mVhRepoAuthorName'", TextView.class);
    target.mVhRepoViewCount = finder.findRequiredViewAsType(source, R.id.vh_repo_view_count, "field 'mVhRepoViewCount'", TextView.class);
    // bottom_line and view2 are held as plain View fields, so the untyped lookup needs no cast.
    target.mBottomLine = finder.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
    target.mView2 = finder.findRequiredView(source, R.id.view2, "field 'mView2'");
    target.essenceIcon = finder.findRequiredViewAsType(source, R.id.iv_essence, "field 'essenceIcon'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the same fields the constructor filled, so after unbind the holder no longer refers
    // to any row view.
    target.mVhRepoImage = null;
    target.mVhRepoTitle = null;
    target.mVhRepoTags = null;
    target.mVhRepoAuthorAvatar = null;
    target.mVhRepoAuthorAvatarVip = null;
    target.mVhRepoAuthorName = null;
    target.mVhRepoViewCount = null;
    target.mBottomLine = null;
    target.mView2 = null;
    target.essenceIcon = null;

    this.target = null;
  }
}
