package com.netease.meixue.category.viewholder;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.netease.meixue.R;

public class CategorySecondGroupHolder_ViewBinding<T extends CategorySecondGroupHolder> implements Unbinder {
  protected T target;

  public CategorySecondGroupHolder_ViewBinding(T target, b_2 finder, Object source) {
    this.target = target;

    target.rvContent = finder.b(source, R.id.recycler_view, "field 'rvContent'", RecyclerView.class);
  }

  /**
   * Clears rvContent and the target; calling again throws IllegalStateException.
   */
  @Override
  public void a() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvContent = null;

    this.target = null;
  }
}
