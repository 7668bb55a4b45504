/*
 * Assigns the slide_hint view and the slide_hint_text TextView to the fragment and clears them on
 * unbind. A missing view makes binding fail, and a second unbind throws.
 */
package com.netease.meixue.view.dialogfragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class SlideHintDialogFragment_ViewBinding<T extends SlideHintDialogFragment> implements Unbinder {
  protected T target;

  public SlideHintDialogFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // target.target is the fragment's field named target, which holds the sliding view, not this
    // binding's own target.
    target.target = finder.findRequiredView(source, R.id.slide_hint, "field 'target'");
    target.hint = finder.findRequiredViewAsType(source, R.id.slide_hint_text, "field 'hint'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.target = null;
    target.hint = null;

    this.target = null;
  }
}
