/*
 * Fills the holder's three annotated view fields by id from the source and clears them again on
 * unbind. findRequiredViewAsType fails when a view is missing or has the wrong type, so the layout
 * must contain tv_title and both stubs.
 */
package com.netease.meixue.category.viewholder.items;

import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class CategoryTagItemHolder_ViewBinding<T extends CategoryTagItemHolder> implements Unbinder {
  protected T holder;

  public CategoryTagItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.holder = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.stubNormal = finder.findRequiredViewAsType(source, R.id.stub_normal, "field 'stubNormal'", ViewStub.class);
    target.stubHotScene = finder.findRequiredViewAsType(source, R.id.stub_hot_scene, "field 'stubHotScene'", ViewStub.class);
  }

  @Override
  public void unbind() {
    T target = this.holder;
    // The first unbind sets holder to null, so a second call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.stubNormal = null;
    target.stubHotScene = null;

    this.holder = null;
  }
}
