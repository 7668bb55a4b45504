/*
 * Looks up the keyword text and the divider of NotePurchasewayRecommendHolder and sets both to
 * null on unbind. Both are required, so a layout lacking either fails when binding.
 */
package com.netease.meixue.epoxy;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class NotePurchasewayRecommendHolder_ViewBinding<T extends NotePurchasewayRecommendHolder> implements Unbinder {
  protected T target;

  public NotePurchasewayRecommendHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvKeyWords = finder.findRequiredViewAsType(source,
        R.id.tv_keywords,
        "field 'tvKeyWords'",
        TextView.class);
    target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override public void unbind() {
    T target = this.target;
    // Only one unbind is allowed per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvKeyWords = null;
    target.divider = null;

    this.target = null;
  }
}
