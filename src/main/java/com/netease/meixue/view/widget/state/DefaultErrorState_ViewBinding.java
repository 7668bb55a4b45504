/*
 * Fills DefaultErrorState's two view fields by id through the Finder, and clears them again on
 * unbind.
 */
package com.netease.meixue.view.widget.state;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class DefaultErrorState_ViewBinding<T extends DefaultErrorState> implements Unbinder {
  protected T target;

  public DefaultErrorState_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups fail during binding, with the quoted field name in the message, if the id
    // is absent from the source.
    target.mErrorCodeText = finder.findRequiredViewAsType(source, R.id.net_error_code, "field 'mErrorCodeText'", TextView.class);
    target.mReload = finder.findRequiredView(source, R.id.net_error_reload, "field 'mReload'");
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mErrorCodeText = null;
    target.mReload = null;

    this.target = null;
  }
}
