/*
 * Binds a SocialShareView to views in the source: it looks up the share RecyclerView and attaches
 * a click listener to the cancel view that calls clickCancel. The cancel view is kept in a field
 * so that unbind can remove the listener again.
 */
package com.netease.meixue.view.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class SocialShareView_ViewBinding<T extends SocialShareView> implements Unbinder {
  protected T target;

  private View cancelView;

  public SocialShareView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rcv_social_share, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_social_share_cancel, "method 'clickCancel'");
    cancelView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself from a posted
    // message, so rapid taps cannot call clickCancel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    // Removing the listener drops the anonymous class's reference to target, so the cancel view no
    // longer keeps the SocialShareView reachable.
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
