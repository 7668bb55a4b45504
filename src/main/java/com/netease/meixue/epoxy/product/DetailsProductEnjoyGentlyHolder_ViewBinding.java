/*
 * Fills the three text view fields of the holder from the source by view id, and clears them again
 * in unbind.
 */
package com.netease.meixue.epoxy.product;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class DetailsProductEnjoyGentlyHolder_ViewBinding<T extends DetailsProductEnjoyGentlyHolder> implements Unbinder {
  protected T target;

  public DetailsProductEnjoyGentlyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required; ButterKnife throws if the id is missing or the view is not a
    // TextView, and the quoted field name appears in that error.
    target.tvEnjoyGently = finder.findRequiredViewAsType(source, R.id.tv_enjoy_gently, "field 'tvEnjoyGently'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");



    target.tvEnjoyGently = null;
    target.tvPrice = null;
    target.tvTip = null;

    this.target = null;
  }
}
