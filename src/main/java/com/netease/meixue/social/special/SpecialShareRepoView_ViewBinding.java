/*
 * Fills each view field of a SpecialShareRepoView by looking up its id in the source, and clears
 * them all again on unbind. Required lookups fail with an error naming the field if the view is
 * missing or has the wrong type. The follow button is looked up as optional, so it can be null.
 */
package com.netease.meixue.social.special;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.FlowLayout;

public class SpecialShareRepoView_ViewBinding<T extends SpecialShareRepoView> implements Unbinder {
  protected T target;

  public SpecialShareRepoView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivCover = finder.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTilte = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTilte'", TextView.class);
    target.ivAvatar = finder.findRequiredViewAsType(source, R.id.iv_author_avatar, "field 'ivAvatar'", BeautyImageView.class);
    target.ivVip = finder.findRequiredView(source, R.id.vip_icon, "field 'ivVip'");
    target.tvAuthorName = finder.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tvAuthorName'", TextView.class);
    target.tvAuthorDes = finder.findRequiredViewAsType(source, R.id.tv_author_desc, "field 'tvAuthorDes'", TextView.class);
    target.llFollow = finder.findOptionalView(source, R.id.btn_follow);
    target.flTagContainer = finder.findRequiredViewAsType(source, R.id.fl_tag_container, "field 'flTagContainer'", FlowLayout.class);
  }

  /**
   * Nulls every field and drops the target, so the views are no longer reachable through the view
   * or this binding. A second unbind would fail on the null target.
   */
  @Override
  public void unbind() {
    T target = this.target;

    target.ivCover = null;
    target.tvTilte = null;
    target.ivAvatar = null;
    target.ivVip = null;
    target.tvAuthorName = null;
    target.tvAuthorDes = null;
    target.llFollow = null;
    target.flTagContainer = null;

    this.target = null;
  }
}
