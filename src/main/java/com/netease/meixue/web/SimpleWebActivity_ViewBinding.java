/*
 * Binds SimpleWebActivity's mWebView to the required view with the simple_web_webView id and nulls
 * it on unbind. Because unbind also drops the target, calling it twice throws.
 */
package com.netease.meixue.web;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class SimpleWebActivity_ViewBinding<T extends SimpleWebActivity> implements Unbinder {
  protected T target;

  public SimpleWebActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mWebView =finder.findRequiredViewAsType(source, R.id.simple_web_webView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;

    this.target = null;
  }

}
