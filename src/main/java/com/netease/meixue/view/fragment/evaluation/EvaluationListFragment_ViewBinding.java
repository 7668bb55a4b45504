/*
 * Looks up rv_content as a RecyclerView and assigns it to the fragment's recyclerView field,
 * failing at bind time if it is missing or of another class. unbind nulls that field and the
 * target, and a second unbind throws IllegalStateException.
 */
package com.netease.meixue.view.fragment.evaluation;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class EvaluationListFragment_ViewBinding<T extends EvaluationListFragment> implements Unbinder {
  protected T target;

  public EvaluationListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.rv_content, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
