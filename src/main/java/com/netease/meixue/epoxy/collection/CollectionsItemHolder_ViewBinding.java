/*
 * Injects the divider, cover, title and count views from source into a CollectionsItemHolder and
 * clears them on unbind.
 */
package com.netease.meixue.epoxy.collection;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.CombinedCoverImageView;

/**
 * Keeps the target until unbind() clears it. A second unbind() throws IllegalStateException.
 */
public class CollectionsItemHolder_ViewBinding<T extends CollectionsItemHolder> implements Unbinder {
  protected T target;

  public CollectionsItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The divider is looked up as a plain View, so no type check is done; the other three must
    // match their declared classes, and a missing id makes ButterKnife throw.
    target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.coverImageView = finder.findRequiredViewAsType(source, R.id.iv_cover, "field 'coverImageView'", CombinedCoverImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCount = finder.findRequiredViewAsType(source, R.id.tv_productCount, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.divider = null;
    target.coverImageView = null;
    target.tvTitle = null;
    target.tvCount = null;

    // Clearing target is what makes a later unbind fail the check above.
    this.target = null;
  }
}
