/*
 * Connects a PhoneBindFailedDialogFragment to its layout. The constructor finds both content
 * TextViews and the three action views by id, all required. Clicks from each action view go to
 * target.actionClicks through a DebouncingOnClickListener, which drops repeat clicks until the
 * current one is handled. unbind() nulls the fragment's fields and removes the listeners, and it
 * may run only once.
 */
package com.netease.meixue.view.dialogfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class PhoneBindFailedDialogFragment_ViewBinding<T extends PhoneBindFailedDialogFragment> implements Unbinder {
  protected T target;

  /**
   * Action views are kept only so unbind() can remove their listeners.
   */
  private View deregisterView;

  private View phoneLoginView;

  private View closeView;

  public PhoneBindFailedDialogFragment_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    View view;
    target.content2Text = finder.findRequiredViewAsType(source, R.id.phone_bind_fail_content_2, "field 'content2Text'", TextView.class);
    target.content3Text = finder.findRequiredViewAsType(source, R.id.phone_bind_fail_content_3, "field 'content3Text'", TextView.class);
    // The deregister view serves as both a field and a click source: it is found once, cast to
    // TextView for deregisterButton, and that same view gets the listener.
    view = finder.findRequiredView(source, R.id.phone_bind_fail_deregister, "field 'deregisterButton' and method 'actionClicks'");
    target.deregisterButton = finder.castView(view, R.id.phone_bind_fail_deregister, "field 'deregisterButton'", TextView.class);
    deregisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClicks(v);
      }
    });
    view = finder.findRequiredView(source, R.id.phone_bind_fail_phone_login, "method 'actionClicks'");
    phoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClicks(v);
      }
    });
    view = finder.findRequiredView(source, R.id.phone_bind_fail_close, "method 'actionClicks'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionClicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end, a second call throws; the fragment avoids this by
    // nulling its Unbinder after use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content2Text = null;
    target.content3Text = null;
    target.deregisterButton = null;

    deregisterView.setOnClickListener(null);
    deregisterView = null;
    phoneLoginView.setOnClickListener(null);
    phoneLoginView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
