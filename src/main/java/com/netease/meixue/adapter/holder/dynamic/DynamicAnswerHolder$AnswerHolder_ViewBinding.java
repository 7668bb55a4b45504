/*
 * Assigns AnswerHolder's title and content TextViews and its imageContainer view by id, and nulls
 * all three on unbind.
 */
package com.netease.meixue.adapter.holder.dynamic;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class DynamicAnswerHolder$AnswerHolder_ViewBinding<T extends DynamicAnswerHolder.AnswerHolder> implements Unbinder {
  protected T target;

  public DynamicAnswerHolder$AnswerHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // imageContainer is fetched as a plain View with no type check, but a missing id still throws.
    target.imageContainer = finder.findRequiredView(source, R.id.image_container, "field 'imageContainer'");
  }

  @Override public void unbind() {
    T target = this.target;
    // Target is nulled after the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.content = null;
    target.imageContainer = null;

    this.target = null;
  }
}
