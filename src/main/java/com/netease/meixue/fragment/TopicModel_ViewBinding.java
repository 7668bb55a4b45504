/*
 * Looks up the cover, title and subtitle views of a TopicModel in source and assigns them to its
 * fields; unbind sets them back to null.
 */
package com.netease.meixue.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class TopicModel_ViewBinding<T extends TopicModel> implements Unbinder {
  protected T target;

  public TopicModel_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.cover = finder.findRequiredViewAsType(source, R.id.cover, "field 'cover'", BeautyImageView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.sub = finder.findRequiredViewAsType(source, R.id.sub_title, "field 'sub'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cover = null;
    target.title = null;
    target.sub = null;

    this.target = null;
  }
}
