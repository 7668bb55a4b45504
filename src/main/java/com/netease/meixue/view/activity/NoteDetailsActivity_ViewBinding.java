/*
 * Assigns NoteDetailsActivity's view pager from the given parent through a required, type-checked
 * lookup. unbind nulls that field and its own target, so a second unbind throws.
 */
package com.netease.meixue.view.activity;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class NoteDetailsActivity_ViewBinding<T extends NoteDetailsActivity> implements Unbinder {
  protected T target;

  public NoteDetailsActivity_ViewBinding(final T target,
      Finder viewFinder, Object parent) {
      this.target = target;

      target.mViewPager = viewFinder.findRequiredViewAsType(parent,R.id.note_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;

    this.target = null;
  }
}
