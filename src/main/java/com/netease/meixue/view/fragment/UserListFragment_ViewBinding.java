/*
 * Finds the users list, the retry button and the progress layout inside source, stores them in the
 * fragment, and sends debounced retry taps to onClick. unbind reverses this once; a second call
 * throws IllegalStateException.
 */
package com.netease.meixue.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class UserListFragment_ViewBinding<T extends UserListFragment> implements Unbinder {
  protected T target;

  private View viewRetry;

  public UserListFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mRvUsers = finder.findRequiredViewAsType(source, R.id.rv_users, "field 'mRvUsers'", RecyclerView.class);
    // The retry view is also kept in viewRetry, so unbind can still remove its listener after
    // mBtRetry has been nulled.
    View view = finder.findRequiredView(source, R.id.bt_retry, "field 'mBtRetry' and method 'onClick'");
    target.mBtRetry = finder.castView(view, R.id.bt_retry, "field 'mBtRetry'", Button.class);
    viewRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mRlProgress = finder.findRequiredViewAsType(source, R.id.rl_progress, "field 'mRlProgress'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvUsers = null;
    target.mBtRetry = null;
    target.mRlProgress = null;

    // Removing the listener drops its reference to target, so the old button no longer keeps the
    // fragment reachable.
    viewRetry.setOnClickListener(null);
    viewRetry = null;

    this.target = null;
  }
}
