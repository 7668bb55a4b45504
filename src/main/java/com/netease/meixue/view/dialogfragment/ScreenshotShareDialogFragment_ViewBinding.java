/*
 * Connects a ScreenshotShareDialogFragment to its layout. The constructor finds the image view and
 * four buttons in source, then stores the image on the target. All four buttons send their clicks
 * to the target's single clicks(View) method, so that method must tell them apart by the view it
 * receives. The button views are kept in fields only so that unbind can remove their listeners.
 * unbind may run once; a second call throws because target has already been cleared.
 */
package com.netease.meixue.view.dialogfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class ScreenshotShareDialogFragment_ViewBinding<T extends com.netease.meixue.view.dialogfragment.ScreenshotShareDialogFragment> implements Unbinder {
  protected T target;

  private View viewWxFriends;

  private View viewWxTimeline;

  private View viewWeibo;

  private View viewClose;

  public ScreenshotShareDialogFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field or method, if its id is absent from source, so
    // the layout must contain all five ids.
    target.mImageView = finder.findRequiredViewAsType(source, R.id.screenshot_share_image, "field 'mImageView'", BeautyImageView.class);
    view = finder.findRequiredView(source, R.id.screenshot_share_wx_friends, "method 'clicks'");
    viewWxFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = finder.findRequiredView(source, R.id.screenshot_share_wx_timeline, "method 'clicks'");
    viewWxTimeline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = finder.findRequiredView(source, R.id.screenshot_share_weibo, "method 'clicks'");
    viewWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    view = finder.findRequiredView(source, R.id.screenshot_share_close, "method 'clicks'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageView = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer keep the fragment reachable after unbinding.
    viewWxFriends.setOnClickListener(null);
    viewWxFriends = null;
    viewWxTimeline.setOnClickListener(null);
    viewWxTimeline = null;
    viewWeibo.setOnClickListener(null);
    viewWeibo = null;
    viewClose.setOnClickListener(null);
    viewClose = null;

    this.target = null;
  }
}
