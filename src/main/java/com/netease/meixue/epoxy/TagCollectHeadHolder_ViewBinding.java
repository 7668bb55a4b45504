/*
 * Assigns the header holder's cover image, name, follow and description views from the source by
 * id, each checked against its expected type. unbind nulls all four fields and the target
 * reference.
 */
package com.netease.meixue.epoxy;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class TagCollectHeadHolder_ViewBinding<T extends TagCollectHeadHolder> implements Unbinder {
  protected T target;

  public TagCollectHeadHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.cover = finder.findRequiredViewAsType(source, R.id.tag_info_cover, "field 'cover'", BeautyImageView.class);
    target.tagName = finder.findRequiredViewAsType(source, R.id.tag_name, "field 'tagName'", TextView.class);
    target.follow = finder.findRequiredViewAsType(source, R.id.follow, "field 'follow'", TextView.class);
    target.tagDesc = finder.findRequiredViewAsType(source, R.id.tag_des, "field 'tagDesc'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // unbind throws if called again after the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cover = null;
    target.tagName = null;
    target.follow = null;
    target.tagDesc = null;

    // Clearing target lets the holder be released, since this binding no longer references it.
    this.target = null;
  }
}
