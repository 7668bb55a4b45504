/*
 * Assigns SearchFooterView's two view fields by looking up their ids in the source and casting
 * them. unbind() sets both fields and the stored target to null.
 */
package com.netease.meixue.view.widget;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class SearchFooterView_ViewBinding<T extends SearchFooterView> implements Unbinder {
  protected T target;

  public SearchFooterView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The lookup fails if the id is absent or the view has another type. The quoted text names the
    // field in that failure.
    target.mTextView = finder.findRequiredViewAsType(source, R.id.tv_recycler_view_loading_default_text, "field 'mTextView'", TextView.class);
    target.ivAdd = finder.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextView = null;
    target.ivAdd = null;

    this.target = null;
  }
}
