/*
 * Wires the tips dialog fragment to its layout. The constructor looks up the tips text view and
 * the close button in the source, stores the text view in the target, and routes debounced clicks
 * on the button to onCloseHint. unbind reverses this by clearing the field, detaching the click
 * listener and dropping the target, and it may run only once.
 */
package com.netease.meixue.view.dialogfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class EditingRepoTipsDialogFragment_ViewBinding<T extends EditingRepoTipsDialogFragment> implements Unbinder {
  protected T target;

  private View closeHintView;

  public EditingRepoTipsDialogFragment_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    target.tipsView = finder.findRequiredViewAsType(source, R.id.tips, "field 'tipsView'", TextView.class);
    closeHintView =
        finder.findRequiredView(source, R.id.close_hint_btn, "method 'onCloseHint'");
    closeHintView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCloseHint();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tipsView = null;

    closeHintView.setOnClickListener(null);
    closeHintView = null;

    this.target = null;
  }
}
