/*
 * Creates DummyUploadImageFragment's view binding by returning a new
 * DummyUploadImageFragment_ViewBinding for the given target and source.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DummyUploadImageFragment_ViewBinder implements ViewBinder<DummyUploadImageFragment> {
  @Override
  public Unbinder bind(Finder finder, DummyUploadImageFragment target, Object source) {
    return new DummyUploadImageFragment_ViewBinding<>(target, finder, source);
  }
}
