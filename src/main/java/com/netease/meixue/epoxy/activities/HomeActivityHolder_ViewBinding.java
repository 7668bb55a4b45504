/*
 * Copies the five card views found in source into the HomeActivityHolder fields and can clear them
 * again. HomeActivityHolder_ViewBinder creates it.
 */
package com.netease.meixue.epoxy.activities;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.GroupAvatarLayout;
import com.netease.meixue.view.HomeActivityCover;

/**
 * Holds the target only until unbind() runs. unbind() nulls every field the constructor assigned.
 */
public class HomeActivityHolder_ViewBinding<T extends HomeActivityHolder> implements Unbinder {
  protected T target;

  public HomeActivityHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, makes ButterKnife throw
    // here, so the layout must contain all five.
    target.cover = finder.findRequiredViewAsType(source, R.id.cover, "field 'cover'", HomeActivityCover.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTag = finder.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.llAvatar = finder.findRequiredViewAsType(source, R.id.ll_avatar, "field 'llAvatar'", GroupAvatarLayout.class);
    target.tvParticipate = finder.findRequiredViewAsType(source, R.id.tv_participate, "field 'tvParticipate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cover = null;
    target.tvTitle = null;
    target.tvTag = null;
    target.llAvatar = null;
    target.tvParticipate = null;

    // Releases the reference to the holder and marks this binding as used up.
    this.target = null;
  }
}
