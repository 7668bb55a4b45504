/*
 * Binds the required loading text view and the container whose height the view toggles. Both are
 * looked up with a type check, so a container that is not a ViewGroup fails at bind time. unbind
 * clears both fields and throws if called twice.
 */
package com.netease.meixue.view.widget;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class RecyclerViewDefaultLoadingView_ViewBinding<T extends RecyclerViewDefaultLoadingView> implements Unbinder {
  protected T target;

  public RecyclerViewDefaultLoadingView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTextView = finder.findRequiredViewAsType(source, R.id.tv_recycler_view_loading_default_text, "field 'mTextView'", TextView.class);
    target.mContainer = finder.findRequiredViewAsType(source, R.id.recycler_view_load_more_default_container, "field 'mContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextView = null;
    target.mContainer = null;

    this.target = null;
  }
}
