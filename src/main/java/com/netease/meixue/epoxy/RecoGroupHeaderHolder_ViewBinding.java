/*
 * Assigns the follow and title text views of RecoGroupHeaderHolder by resource id, checking that
 * each is a TextView, and nulls them on unbind.
 */
package com.netease.meixue.epoxy;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class RecoGroupHeaderHolder_ViewBinding<T extends RecoGroupHeaderHolder> implements Unbinder {
  protected T target;

  public RecoGroupHeaderHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mFollow = finder.findRequiredViewAsType(source, R.id.vh_reco_group_header_follow, "field 'mFollow'", TextView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.vh_reco_group_header_title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFollow = null;
    target.mTitle = null;

    this.target = null;
  }
}
