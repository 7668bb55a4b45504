/*
 * Wires the six view fields of an OverseaUserHolder to views found by id under a source, and
 * clears them again on unbind. The constructor fills every field at once and throws as soon as a
 * required view is missing or of the wrong class. Unbind works only once per binding, because a
 * second call finds target already null and throws.
 */
package com.netease.meixue.epoxy;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.FollowView;

public class OverseaUserHolder_ViewBinding<T extends OverseaUserHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind, and is null afterwards, which is what marks the binding
   * as used up.
   */
  protected T target;

  public OverseaUserHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;
    target.avatar = finder.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", BeautyImageView.class);
    target.userName = finder.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.sourceIcon = finder.findRequiredViewAsType(source, R.id.source_icon, "field 'sourceIcon'", BeautyImageView.class);
    // followLayout and divider are fetched as plain Views, so any view class at those ids is
    // accepted.
    target.followLayout = finder.findRequiredView(source, R.id.ll_follow, "field 'followLayout'");
    target.followView = finder.findRequiredViewAsType(source, R.id.followView, "field 'followView'", FollowView.class);
    target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      target.avatar = null;
      target.userName = null;
      target.sourceIcon = null;
      target.followLayout = null;
      target.followView = null;
      target.divider = null;
      this.target = null;
    }
  }
}
