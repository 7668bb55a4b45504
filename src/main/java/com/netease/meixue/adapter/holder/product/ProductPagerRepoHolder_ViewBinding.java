/*
 * Binds the ten views of a ProductPagerRepoHolder from a source by id and releases them on unbind.
 * The constructor stores the holder as target before any lookup, then assigns each field. unbind
 * reads target and throws if it is already null. Otherwise it nulls all ten fields and finally
 * target, so each binding can be unbound exactly once.
 */
package com.netease.meixue.adapter.holder.product;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class ProductPagerRepoHolder_ViewBinding<T extends ProductPagerRepoHolder> implements Unbinder {
  protected T target;

  public ProductPagerRepoHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The lookups run in this order, not in the order the fields are declared. If one throws, the
    // earlier fields keep their views and the later ones stay unassigned.
    target.mVhRepoTitle = finder.findRequiredViewAsType(source, R.id.vh_repo_title, "field 'mVhRepoTitle'", TextView.class);
    target.mVhRepoTags = finder.findRequiredViewAsType(source, R.id.vh_repo_tags, "field 'mVhRepoTags'", TextView.class);
    target.mVhRepoAuthorAvatar = finder.findRequiredViewAsType(source, R.id.vh_repo_author_avatar, "field 'mVhRepoAuthorAvatar'", BeautyImageView.class);
    target.mVhRepoAuthorAvatarVip = finder.findRequiredViewAsType(source, R.id.vh_repo_author_avatar_vip, "field 'mVhRepoAuthorAvatarVip'", ImageView.class);
    target.mVhRepoAuthorName = finder.findRequiredViewAsType(source, R.id.vh_repo_author_name, "field 'mVhRepoAuthorName'", TextView.class);
    target.mVhRepoViewCount = finder.findRequiredViewAsType(source, R.id.vh_repo_view_count, "field 'mVhRepoViewCount'", TextView.class);
    // mBottomLine and mView2 are plain View fields, so findRequiredView needs no type; only a
    // missing id fails here.
    target.mBottomLine = finder.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
    target.mVhRepoImage = finder.findRequiredViewAsType(source, R.id.vh_repo_image, "field 'mVhRepoImage'", BeautyImageView.class);
    target.mView2 = finder.findRequiredView(source, R.id.view2, "field 'mView2'");
    target.mIvEssence = finder.findRequiredViewAsType(source, R.id.iv_essence, "field 'mIvEssence'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVhRepoTitle = null;
    target.mVhRepoTags = null;
    target.mVhRepoAuthorAvatar = null;
    target.mVhRepoAuthorAvatarVip = null;
    target.mVhRepoAuthorName = null;
    target.mVhRepoViewCount = null;
    target.mBottomLine = null;
    target.mVhRepoImage = null;
    target.mView2 = null;
    target.mIvEssence = null;

    // Clearing target last is what lets the null check above reject a repeated unbind.
    this.target = null;
  }
}
