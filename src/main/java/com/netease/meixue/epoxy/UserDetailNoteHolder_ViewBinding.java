/*
 * Finds the row's two side containers by id in the source view and stores them in the holder's
 * mLeft and mRight, both required; unbind clears them and the target, and throws if called a
 * second time.
 */
package com.netease.meixue.epoxy;

import android.view.ViewGroup;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.netease.meixue.R;

public class UserDetailNoteHolder_ViewBinding<T extends UserDetailNoteHolder> implements Unbinder {
  protected T target;

  public UserDetailNoteHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mLeft = finder.findRequiredViewAsType(source, R.id.note_l, "field 'mLeft'", ViewGroup.class);
    target.mRight = finder.findRequiredViewAsType(source, R.id.note_r, "field 'mRight'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLeft = null;
    target.mRight = null;

    this.target = null;
  }
}
