/*
 * Points the cover, title and sub fields of SearchTagModel at the views with ids cover, title and
 * sub_title in source, and nulls them on unbind. Each lookup throws if its id is missing or the
 * view has another type. unbind throws if it is called again after target was cleared.
 */
package com.netease.meixue.search.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class SearchTagModel_ViewBinding<T extends SearchTagModel> implements Unbinder {
  protected T target;

  public SearchTagModel_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.cover = finder.findRequiredViewAsType(source, R.id.cover, "field 'cover'", BeautyImageView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.sub = finder.findRequiredViewAsType(source, R.id.sub_title, "field 'sub'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cover = null;
    target.title = null;
    target.sub = null;

    this.target = null;
  }
}
