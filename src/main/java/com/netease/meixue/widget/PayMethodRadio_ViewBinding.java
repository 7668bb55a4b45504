/*
 * Fills PayMethodRadio's icon, title, status and bottomLine fields by id from the source view, and
 * routes clicks on the root view to onClick. unbind undoes both.
 */
package com.netease.meixue.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class PayMethodRadio_ViewBinding<T extends PayMethodRadio> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener installed here.
   */
  private View rootView;

  public PayMethodRadio_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has the wrong type.
    target.icon = finder.findRequiredViewAsType(source, R.id.pay_radio_icon, "field 'icon'", BeautyImageView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.pay_radio_title, "field 'title'", TextView.class);
    target.status = finder.findRequiredView(source, R.id.pay_radio_status, "field 'status'");
    target.bottomLine = finder.findRequiredView(source, R.id.pay_radio_bottom_line, "field 'bottomLine'");
    view = finder.findRequiredView(source, R.id.pay_radio_root, "method 'onClick'");
    this.rootView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.icon = null;
    target.title = null;
    target.status = null;
    target.bottomLine = null;

    this.rootView.setOnClickListener(null);
    this.rootView = null;

    this.target = null;
  }
}
