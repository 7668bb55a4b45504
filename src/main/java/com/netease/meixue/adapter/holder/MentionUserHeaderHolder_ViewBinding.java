/*
 * Binds a MentionUserHeaderHolder's title view by id, failing at construction if the layout lacks
 * it or it is not a TextView, and nulls it on the first unbind; a second unbind throws.
 */
package com.netease.meixue.adapter.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class MentionUserHeaderHolder_ViewBinding<T extends MentionUserHeaderHolder> implements Unbinder {
  protected T target;

  public MentionUserHeaderHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mName = finder.findRequiredViewAsType(source, R.id.holder_phone_area_header_name, "field 'mName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mName = null;

    this.target = null;
  }
}
