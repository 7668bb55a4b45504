/*
 * Binds CompositeQaActivity's category strip, state view, question count and two sort buttons by
 * id. The sort buttons' clicks go to orderByHottest and orderByNewest. unbind clears those fields,
 * detaches both listeners and drops the target; calling it twice throws.
 */
package com.netease.meixue.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.state.StateView;

public class CompositeQaActivity_ViewBinding<T extends CompositeQaActivity> implements Unbinder {
  protected T target;

  /**
   * These are kept so unbind can detach the click listeners after the activity's fields are
   * nulled.
   */
  private View orderByHottestView;

  private View orderByNewestView;

  public CompositeQaActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.categoryList = finder.findRequiredViewAsType(source, R.id.category_list, "field 'categoryList'", RecyclerView.class);
    target.stateView = finder.findRequiredViewAsType(source, R.id.composite_qa_out_state, "field 'stateView'", StateView.class);
    target.questionCount = finder.findRequiredViewAsType(source, R.id.question_count, "field 'questionCount'", TextView.class);
    View view;
    // Each sort button is found as a plain View, cast into its field, and given a debouncing
    // listener that calls its handler without the view argument.
    view = finder.findRequiredView(source, R.id.order_by_hottest, "field 'orderByHottest' and method 'orderByHottest'");
    target.orderByHottest = finder.castView(view, R.id.order_by_hottest, "field 'orderByHottest'", TextView.class);
    orderByHottestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderByHottest();
      }
    });
    view = finder.findRequiredView(source, R.id.order_by_newest, "field 'orderByNewest' and method 'orderByNewest'");
    target.orderByNewest = finder.castView(view, R.id.order_by_newest, "field 'orderByNewest'", TextView.class);
    orderByNewestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderByNewest();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.categoryList = null;
    target.stateView = null;
    target.questionCount = null;
    target.orderByHottest = null;
    target.orderByNewest = null;

    // The listeners are removed so the views no longer call into an unbound activity.
    orderByHottestView.setOnClickListener(null);
    orderByHottestView = null;
    orderByNewestView.setOnClickListener(null);
    orderByNewestView = null;

    this.target = null;
  }
}
