/*
 * Binds MobileBindingEditActivity's mobile text field. Clicks on the change and unbind views go to
 * its click method through debouncing listeners. The two clickable views are kept so that unbind
 * can remove their listeners. unbind nulls the field and the target, and throws if called again.
 */
package com.netease.meixue.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class MobileBindingEditActivity_ViewBinding<T extends MobileBindingEditActivity> implements Unbinder {
  protected T target;

  private View viewChange;

  private View viewUnbind;

  public MobileBindingEditActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mMobileText = finder.findRequiredViewAsType(source, R.id.phone_binding_edit_mobile_text, "field 'mMobileText'", TextView.class);
    // This view only needs a click listener, so it is held in viewChange for unbinding rather than
    // stored on the activity.
    view = finder.findRequiredView(source, R.id.phone_binding_edit_change, "method 'click'");
    viewChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phone_binding_edit_unbind, "method 'click'");
    viewUnbind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mMobileText = null;

    viewChange.setOnClickListener(null);
    viewChange = null;
    viewUnbind.setOnClickListener(null);
    viewUnbind = null;

    this.target = null;
  }
}
