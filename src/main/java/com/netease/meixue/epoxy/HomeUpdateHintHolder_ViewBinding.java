/*
 * Binds the one required TextView of a HomeUpdateHintHolder from the source and clears it on
 * unbind. The lookup fails with an error naming mCountText if the id is missing or the view is not
 * a TextView. Unbind works only once.
 */
package com.netease.meixue.epoxy;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class HomeUpdateHintHolder_ViewBinding<T extends HomeUpdateHintHolder> implements Unbinder {
  protected T target;

  public HomeUpdateHintHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mCountText = finder.findRequiredViewAsType(source, R.id.vh_home_update_hint_count_text, "field 'mCountText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCountText = null;

    this.target = null;
  }
}
