/*
 * Butter Knife binding for the video holder. The constructor looks up six required views by id and
 * stores them in the holder's fields, and a missing or wrongly typed view throws with the field
 * name in the message. unbind nulls every field and then the target, so calling it a second time
 * throws.
 */
package com.netease.meixue.epoxy.product;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class DetailsProductVideoHolder_ViewBinding<T extends DetailsProductVideoHolder> implements Unbinder {
  protected T target;

  public DetailsProductVideoHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The cover and the avatar are fetched as BeautyImageView, so the layout must declare that
    // class for these ids.
    target.mBivCover = finder.findRequiredViewAsType(source, R.id.biv_cover, "field 'mBivCover'", BeautyImageView.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvAuthorVip = finder.findRequiredViewAsType(source, R.id.iv_author_avatar_vip, "field 'mIvAuthorVip'", ImageView.class);
    target.mBivAuthorAvatar = finder.findRequiredViewAsType(source, R.id.biv_author_avatar, "field 'mBivAuthorAvatar'", BeautyImageView.class);
    target.mTvAuthorName = finder.findRequiredViewAsType(source, R.id.tv_author_name, "field 'mTvAuthorName'", TextView.class);
    target.mTvViewCount = finder.findRequiredViewAsType(source, R.id.tv_view_count, "field 'mTvViewCount'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so this guard makes any second call fail
    // loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBivCover = null;
    target.mTvTitle = null;
    target.mIvAuthorVip = null;
    target.mBivAuthorAvatar = null;
    target.mTvAuthorName = null;
    target.mTvViewCount = null;

    this.target = null;
  }
}
