package com.netease.meixue.category.viewholder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.netease.meixue.R;

public class CategoryHeaderHolder_ViewBinding<T extends CategoryHeaderHolder> implements Unbinder {
  protected T target;

  public CategoryHeaderHolder_ViewBinding(T target, b_2 finder, Object source) {
    this.target = target;

    target.tvTitle = finder.b(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  /**
   * Clears the view field and the target; a second call throws IllegalStateException.
   */
  @Override
  public void a() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;

    this.target = null;
  }
}
