/*
 * Looks up the holder's four views by id and assigns them to its fields, then nulls them out again
 * on unbind. After unbind the binding keeps no reference to the holder.
 */
package com.netease.meixue.tag.collect;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class TagCollectHeadItemHolder_ViewBinding<T extends TagCollectHeadItemHolder> implements Unbinder {
  protected T target;

  public TagCollectHeadItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the inflated layout or the view is
    // not of the requested class.
    target.cover = finder.findRequiredViewAsType(source, R.id.tag_info_cover, "field 'cover'", BeautyImageView.class);
    target.tagName = finder.findRequiredViewAsType(source, R.id.tag_name, "field 'tagName'", TextView.class);
    target.follow = finder.findRequiredViewAsType(source, R.id.follow, "field 'follow'", TextView.class);
    target.tagDesc = finder.findRequiredViewAsType(source, R.id.tag_des, "field 'tagDesc'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cover = null;
    target.tagName = null;
    target.follow = null;
    target.tagDesc = null;

    this.target = null;
  }
}
