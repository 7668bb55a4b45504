/*
 * Looks up the required TextView by id into the holder's mContent field. unbind nulls that field
 * and the target, so a repeated unbind throws IllegalStateException.
 */
package com.netease.meixue.epoxy;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class DetailsRepoTextContentHolder_ViewBinding<T extends DetailsRepoTextContentHolder> implements Unbinder {
  protected T target;

  public DetailsRepoTextContentHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mContent = finder.findRequiredViewAsType(source, R.id.repo_text_content, "field 'mContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContent = null;

    this.target = null;
  }
}
