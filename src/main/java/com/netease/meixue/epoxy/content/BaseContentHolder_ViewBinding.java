/*
 * Puts the twelve views that BaseContentHolder declares into its fields and clears them again. The
 * constructor looks up each view in source by id through the Finder. unbind sets every field back
 * to null and drops the target, so the holder has no views until a new binding is made.
 */
package com.netease.meixue.epoxy.content;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.airbnb.lottie.LottieAnimationView;
import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class BaseContentHolder_ViewBinding<T extends BaseContentHolder> implements Unbinder {
  protected T target;

  public BaseContentHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when an id is missing or the view has
    // another type, so every layout used with this holder must hold all twelve ids.
    target.ivCover = finder.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", BeautyImageView.class);
    target.ivResourceTag = finder.findRequiredViewAsType(source, R.id.iv_resource_tag, "field 'ivResourceTag'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAuthorAvatar = finder.findRequiredViewAsType(source, R.id.iv_author_avatar, "field 'ivAuthorAvatar'", BeautyImageView.class);
    target.ivAuthorVip = finder.findRequiredViewAsType(source, R.id.iv_author_vip, "field 'ivAuthorVip'", ImageView.class);
    target.tvAuthorName = finder.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tvAuthorName'", TextView.class);
    target.tvPraiseCount = finder.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tvPraiseCount'", TextView.class);
    target.ivPraise = finder.findRequiredViewAsType(source, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
    target.ivEssence = finder.findRequiredViewAsType(source, R.id.iv_essence, "field 'ivEssence'", ImageView.class);
    target.rlRootContainer = finder.findRequiredViewAsType(source, R.id.root_container, "field 'rlRootContainer'", RelativeLayout.class);
    target.ivTop = finder.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.lavPraise = finder.findRequiredViewAsType(source, R.id.lav_praise, "field 'lavPraise'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCover = null;
    target.ivResourceTag = null;
    target.tvTitle = null;
    target.ivAuthorAvatar = null;
    target.ivAuthorVip = null;
    target.tvAuthorName = null;
    target.tvPraiseCount = null;
    target.ivPraise = null;
    target.ivEssence = null;
    target.rlRootContainer = null;
    target.ivTop = null;
    target.lavPraise = null;

    this.target = null;
  }
}
