/*
 * Assigns the suggestion holder's TextView from source and sets it back to null on unbind.
 */
package com.netease.meixue.adapter;

import android.widget.TextView;

import butterknife.Unbinder;

import com.netease.meixue.R;

public class SuggestTagAdapter$TextViewHolder_ViewBinding<T extends SuggestTagAdapter.TextViewHolder> implements Unbinder {
  protected T target;

  public SuggestTagAdapter$TextViewHolder_ViewBinding(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    // This lookup is required: a missing suggest_tag id, or a view that is not a TextView, throws
    // with the field name.
    target.mTextView = finder.findRequiredViewAsType(source, R.id.suggest_tag, "field 'mTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once. The second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextView = null;

    this.target = null;
  }
}
