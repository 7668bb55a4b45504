/*
 * Finds the content TextView of an UpdateVersionHolder in source by id; unbind sets the field back
 * to null and may run only once.
 */
package com.netease.meixue.adapter.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class UpdateVersionHolder_ViewBinding<T extends UpdateVersionHolder> implements Unbinder {
  protected T target;

  public UpdateVersionHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws, naming the field, if the id is absent or the view is not a TextView.
    target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_update_version_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvContent = null;

    this.target = null;
  }
}
