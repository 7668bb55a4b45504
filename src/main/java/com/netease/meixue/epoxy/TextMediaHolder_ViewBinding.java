/*
 * Assigns the holder's EditText from the source by id, checked as EditText, and unbind clears it.
 */
package com.netease.meixue.epoxy;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class TextMediaHolder_ViewBinding<T extends TextMediaHolder> implements Unbinder {
  protected T target;

  public TextMediaHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.text = finder.findRequiredViewAsType(source, R.id.et_text, "field 'text'", EditText.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text = null;

    this.target = null;
  }
}
