/*
 * Assigns the close view and the title of RecoCustomizeHolder by resource id and nulls both on
 * unbind, which throws if called a second time.
 */
package com.netease.meixue.epoxy;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class RecoCustomizeHolder_ViewBinding<T extends RecoCustomizeHolder> implements Unbinder {
  protected T target;

  public RecoCustomizeHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // mClose is a plain View, so findRequiredView is used without a class check.
    target.mClose = finder.findRequiredView(source, R.id.vh_reco_customize_close, "field 'mClose'");
    target.mTitle1 = finder.findRequiredViewAsType(source, R.id.vh_reco_customize_1, "field 'mTitle1'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mClose = null;
    target.mTitle1 = null;

    this.target = null;
  }
}
