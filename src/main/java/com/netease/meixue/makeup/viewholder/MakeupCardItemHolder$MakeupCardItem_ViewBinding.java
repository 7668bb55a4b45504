/*
 * Sets the four views of one MakeupCardItem (background image, title, avatar group and
 * description) by id from the given source, and clears them again on unbind.
 */
package com.netease.meixue.makeup.viewholder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.makeup.widget.GroupAvatarLayout;
import com.netease.meixue.view.widget.BeautyImageView;

public class MakeupCardItemHolder$MakeupCardItem_ViewBinding<T extends MakeupCardItemHolder.MakeupCardItem> implements Unbinder {
  protected T target;

  public MakeupCardItemHolder$MakeupCardItem_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the field, if a view is missing or of another type, so
    // the layout under source must contain all four ids.
    target.ivBg = finder.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", BeautyImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.groupAvatarLayout = finder.findRequiredViewAsType(source, R.id.ll_avatar, "field 'groupAvatarLayout'", GroupAvatarLayout.class);
    target.tvDesc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once. A second call throws because target was cleared at the end of the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBg = null;
    target.tvTitle = null;
    target.groupAvatarLayout = null;
    target.tvDesc = null;

    this.target = null;
  }
}
