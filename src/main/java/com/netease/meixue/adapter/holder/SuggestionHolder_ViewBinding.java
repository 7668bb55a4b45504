/*
 * Fills the suggestion text field of a SuggestionHolder by id and clears it on unbind. unbind
 * works only once.
 */
package com.netease.meixue.adapter.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class SuggestionHolder_ViewBinding<T extends SuggestionHolder> implements Unbinder {
  protected T target;

  public SuggestionHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvSuggestion = finder.findRequiredViewAsType(source, R.id.tv_suggestion, "field 'mTvSuggestion'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A repeat unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvSuggestion = null;

    this.target = null;
  }
}
