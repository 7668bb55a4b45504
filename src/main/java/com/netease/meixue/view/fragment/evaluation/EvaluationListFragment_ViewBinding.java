package com.netease.meixue.view.fragment.evaluation;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.netease.meixue.R;

/**
 * Binds recyclerView by R.id.rv_content. Clearing nulls it and throws if called a second time.
 */
public class EvaluationListFragment_ViewBinding<T extends EvaluationListFragment> implements Unbinder {
  protected T target;

  public EvaluationListFragment_ViewBinding(T target, b_2 finder, Object source) {
    this.target = target;

    target.recyclerView = finder.b(source, R.id.rv_content, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void a() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
