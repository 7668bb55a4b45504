/*
 * Connects FileUploadActivity to ButterKnife. bind creates a FileUploadActivity_ViewBinding for
 * the target, which looks up the views and wires the clicks, and returns it as the Unbinder that
 * later releases them.
 */
package com.netease.meixue.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FileUploadActivity_ViewBinder implements ViewBinder<FileUploadActivity> {
  @Override
  public Unbinder bind(Finder finder, FileUploadActivity target,
        Object source) {
    return new FileUploadActivity_ViewBinding<>(target, finder, source);
  }
}
