/*
 * Links MainActivity's three bound view fields to views found in the source and routes clicks on
 * the guide view to guideDismissClick; unbind reverses all of this.
 */
package com.netease.meixue.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.widget.MainBottomBar;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still remove the click listener after the target's own field has been
   * nulled.
   */
  private View guideViewRef;

  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mBottomBar = finder.findRequiredViewAsType(source, R.id.main_bottom_bar, "field 'mBottomBar'", MainBottomBar.class);
    View view;
    view = finder.findRequiredView(source, R.id.main_guide, "field 'guideView' and method 'guideDismissClick'");
    target.guideView = view;
    guideViewRef = view;
    // The debouncing listener drops taps that come in quick succession, so the guide handler does
    // not run twice for one gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.guideDismissClick();
      }
    });
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.main_fragment_pager_container, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBottomBar = null;
    target.guideView = null;
    target.mViewPager = null;

    guideViewRef.setOnClickListener(null);
    guideViewRef = null;
    this.target = null;
  }
}
