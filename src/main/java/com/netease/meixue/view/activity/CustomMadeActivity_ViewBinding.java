/*
 * Fills CustomMadeActivity's annotated view fields from the source and routes button clicks to
 * onViewClicked. unbind clears the fields and the click listener again, and it may run only once.
 */
package com.netease.meixue.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.AnimationView;
import com.netease.meixue.view.widget.state.StateView;

public class CustomMadeActivity_ViewBinding<T extends CustomMadeActivity> implements Unbinder {
  protected T target;

  private View viewCustomMade;

  public CustomMadeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mRvCustomMade = finder.findRequiredViewAsType(source, R.id.rv_custom_made, "field 'mRvCustomMade'", RecyclerView.class);
    target.mStateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
    // The button is looked up once and serves as both the field and the click target, so it is
    // kept in viewCustomMade for unbind.
    view = finder.findRequiredView(source, R.id.btn_custom_made, "field 'mBtnCustomMade' and method 'onViewClicked'");
    target.mBtnCustomMade = finder.castView(view, R.id.btn_custom_made, "field 'mBtnCustomMade'", Button.class);
    viewCustomMade = view;
    // The debouncing listener forwards the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mAvLoading = finder.findRequiredViewAsType(source, R.id.av_loading, "field 'mAvLoading'", AnimationView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvCustomMade = null;
    target.mStateView = null;
    target.mBtnCustomMade = null;
    target.mAvLoading = null;

    viewCustomMade.setOnClickListener(null);
    viewCustomMade = null;

    this.target = null;
  }
}
