/*
 * Finds the share screen's web view, preview and actions area in the source and stores them on the
 * activity. It then routes the four share buttons' debounced clicks to actionClick. The
 * constructor and unbind work as a pair: unbind clears every stored field and listener, and it may
 * run only once.
 */
package com.netease.meixue.view.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class ShareLongImageActivity_ViewBinding<T extends ShareLongImageActivity> implements Unbinder {
  protected T target;

  private View[] actionViews;

  public ShareLongImageActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mWebView = finder.findRequiredViewAsType(source, R.id.share_long_image_web, "field 'mWebView'", WebView.class);
    target.mPreview = finder.findRequiredViewAsType(source, R.id.share_long_image_preview, "field 'mPreview'", BeautyImageView.class);
    target.mActions = finder.findRequiredView(source, R.id.share_long_image_actions, "field 'mActions'");
    int[] ids = {R.id.share_long_image_wx_friends, R.id.share_long_image_wx_timeline, R.id.share_long_image_weibo,
        R.id.share_long_image_save};
    // There is one slot per id, in the same order, so unbind can detach each listener set here.
    actionViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      actionViews[i] = finder.findRequiredView(source, ids[i], "method 'actionClick'");
      actionViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.actionClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;
    target.mPreview = null;
    target.mActions = null;
    // actionViews holds each of the four buttons bound in the constructor, so every listener is
    // removed.
    for (View view : actionViews) {
      view.setOnClickListener(null);
    }
    actionViews = null;

    this.target = null;
  }
}
