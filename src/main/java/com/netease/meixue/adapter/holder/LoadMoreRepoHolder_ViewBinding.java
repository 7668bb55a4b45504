/*
 * Fills LoadMoreRepoHolder's label field from the source view and clears it again on unbind. The
 * lookup is required, so a layout without that id fails here instead of leaving the field null.
 */
package com.netease.meixue.adapter.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class LoadMoreRepoHolder_ViewBinding<T extends LoadMoreRepoHolder> implements Unbinder {
  protected T target;

  public LoadMoreRepoHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mHomeRecoMoreText = finder.findRequiredViewAsType(source, R.id.home_reco_more_text, "field 'mHomeRecoMoreText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind works once; a second call throws because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHomeRecoMoreText = null;

    this.target = null;
  }
}
